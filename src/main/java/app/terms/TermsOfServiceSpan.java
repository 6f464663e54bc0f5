/*
 * A link span that, when tapped, opens the terms of service bundled in the app's assets in
 * BaseWebviewActivity for the host's activity, and draws its text without an underline.
 */
package app.terms;

import android.app.Activity;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

import stark.common.basic.base.BaseWebviewActivity;
import stark.common.core.base.BaseActivityWithTerms;

public class TermsOfServiceSpan extends ClickableSpan {

    public final TermsHost host;

    public TermsOfServiceSpan(TermsDialogBase termsDialog, TermsHost termsDialogHost) {
        host = termsDialogHost;
    }

    @Override
    public void onClick(@NonNull View widget) {
        // The host must be a BaseActivityWithTerms.TermsHostImpl, or this cast throws
        // ClassCastException; that host's activity starts the web view.
        Activity activity = ((BaseActivityWithTerms.TermsHostImpl) host).activity;
        BaseWebviewActivity.openAssetTerms(activity);
    }

    @Override
    public void updateDrawState(@NonNull TextPaint ds) {
        ds.setUnderlineText(false);
    }
}
