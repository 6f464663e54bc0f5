// Stand-in for outside code that can't be had (stark.common library): a screen that shows one web
// page, used for the bundled terms and privacy pages.
package stark.common.basic.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

/** Full-screen WebView of the address passed in {@link #EXTRA_URL}. */
public class BaseWebviewActivity extends AppCompatActivity {

    public static final String EXTRA_URL = "url";

    /** Opens the bundled privacy policy, assets/privacy.html. */
    public static void openAssetPrivacy(Context context) {
        open(context, "file:///android_asset/privacy.html");
    }

    /** Opens the bundled terms of service, assets/terms.html. */
    public static void openAssetTerms(Context context) {
        open(context, "file:///android_asset/terms.html");
    }

    private static void open(Context context, String url) {
        Intent intent = new Intent(context, BaseWebviewActivity.class).putExtra(EXTRA_URL, url);
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        webView.setWebViewClient(new WebViewClient());
        setContentView(webView);
        String url = getIntent().getStringExtra(EXTRA_URL);
        if (url != null) webView.loadUrl(url);
    }
}
