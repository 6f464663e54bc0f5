/*
 * Base binding type for the change-cover dialog. It keeps four views as public fields: a cancel
 * text, a confirm text, a picture list and a no-data text.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkRecycleView;

public abstract class DialogChangeCoverBinding extends ViewDataBinding {
    @NonNull
    public final TextView cancelText;
    @NonNull
    public final TextView confirmText;
    @NonNull
    public final StkRecycleView pictureList;
    @NonNull
    public final TextView noDataText;

    /**
     * Arguments arrive in list, cancel, confirm, no-data order, which differs from the order in
     * which the fields are declared.
     */
    public DialogChangeCoverBinding(Object obj, View view, int i, StkRecycleView pictureList, TextView cancelText, TextView confirmText, TextView noDataText) {
        super(obj, view, i);
        this.pictureList = pictureList;
        this.cancelText = cancelText;
        this.confirmText = confirmText;
        this.noDataText = noDataText;
    }
}
