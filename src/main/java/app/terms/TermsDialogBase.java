/*
 * An abstract type with no members; both terms spans take one in their constructors.
 */
package app.terms;

public abstract class TermsDialogBase {
}
