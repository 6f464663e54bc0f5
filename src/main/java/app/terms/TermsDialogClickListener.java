/*
 * A dialog button listener that exits the whole app on any click, whichever button was pressed.
 */
package app.terms;

import android.content.DialogInterface;

import com.blankj.utilcode.util.AppUtils;

import java.util.Objects;

import stark.common.core.base.BaseActivityWithTerms;

public class TermsDialogClickListener implements DialogInterface.OnClickListener {

    public final TermsHost host;

    public TermsDialogClickListener(TermsDialogBuilder termsDialogBuilder, TermsHost termsDialogHost) {
        host = termsDialogHost;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Throws before exiting if the host is null or isn't a
        // BaseActivityWithTerms.TermsHostImpl.
        Objects.requireNonNull((BaseActivityWithTerms.TermsHostImpl) host);
        AppUtils.exitApp();
    }
}
