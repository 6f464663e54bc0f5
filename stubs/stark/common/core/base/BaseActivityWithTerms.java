// Stand-in for outside code that can't be had (stark.common library): an activity base that asks
// once for acceptance of the terms of service and privacy policy before the app goes on.
package stark.common.core.base;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import app.terms.PrivacyPolicySpan;
import app.terms.TermsDialogBuilder;
import app.terms.TermsDialogClickListener;
import app.terms.TermsHost;
import app.terms.TermsOfServiceSpan;
import stark.common.basic.utils.SPUtil;

/**
 * Until the user has agreed (remembered in {@link SPUtil} under {@link #KEY_TERMS_ACCEPTED}),
 * onCreate shows a non-cancelable terms dialog whose "Terms of Service" and "Privacy Policy" words
 * open the bundled pages; "Agree" saves the acceptance and calls {@link #onTermsAccepted()},
 * "Disagree" exits the app. Once accepted, onCreate calls {@link #onTermsAccepted()} directly.
 */
public abstract class BaseActivityWithTerms extends AppCompatActivity {

    public static final String KEY_TERMS_ACCEPTED = "terms_accepted";
    private static final String TERMS = "Terms of Service";
    private static final String PRIVACY = "Privacy Policy";

    /** The host the terms spans and the decline listener act on. */
    public static class TermsHostImpl implements TermsHost {
        public Activity activity;

        public TermsHostImpl(Activity activity) {
            this.activity = activity;
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (SPUtil.getBoolean(this, KEY_TERMS_ACCEPTED, false)) {
            onTermsAccepted();
        } else {
            showTermsDialog();
        }
    }

    /** Called once the terms are accepted (now or on an earlier start). */
    protected abstract void onTermsAccepted();

    private void showTermsDialog() {
        TermsDialogBuilder builder = new TermsDialogBuilder();
        TermsHostImpl host = new TermsHostImpl(this);
        String text = "Welcome! Before you start, please read our " + TERMS + " and " + PRIVACY
                + ". Your photos and videos stay on this device; no account is needed. "
                + "Tap Agree to accept them and continue.";
        SpannableString message = new SpannableString(text);
        int t = text.indexOf(TERMS);
        int p = text.indexOf(PRIVACY);
        message.setSpan(new TermsOfServiceSpan(builder, host), t, t + TERMS.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        message.setSpan(new PrivacyPolicySpan(builder, host), p, p + PRIVACY.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setTitle("Terms and privacy")
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton("Agree", (d, which) -> {
                    SPUtil.putBoolean(this, KEY_TERMS_ACCEPTED, true);
                    onTermsAccepted();
                })
                .setNegativeButton("Disagree", new TermsDialogClickListener(builder, host))
                .create();
        dialog.show();
        TextView messageView = dialog.findViewById(android.R.id.message);
        if (messageView != null) messageView.setMovementMethod(LinkMovementMethod.getInstance());
    }
}
