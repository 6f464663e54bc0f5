/*
 * A concrete subclass of TermsDialogBase with no members of its own; TermsDialogClickListener's
 * constructor accepts one.
 */
package app.terms;

public class TermsDialogBuilder extends TermsDialogBase {
}
