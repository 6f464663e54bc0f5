// Stand-in for outside code that can't be had (stark.common library): runs work on an io thread
// and hands its results to the main thread (RxJava 3 / RxAndroid).
package stark.common.basic.utils;

import android.util.Log;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.schedulers.Schedulers;

/** Background work with results delivered on the Android main thread. */
public class RxUtil {

    /** Work for {@link #create(Callback)}. */
    public interface Callback<T> {
        /** Runs on an io thread; each {@code emitter.onNext(value)} reaches {@link #accept}. */
        void doBackground(ObservableEmitter<T> emitter) throws Throwable;

        /** Runs on the main thread with each value emitted. */
        void accept(T t);
    }

    /** Starts the callback's background work; a failure (thrown or emitted) is logged. */
    public static <T> void create(Callback<T> callback) {
        Observable.create(callback::doBackground)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback::accept, e -> Log.e("RxUtil", "background work failed", e));
    }
}
