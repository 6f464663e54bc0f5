package app.terms;

/**
 * The screen the terms dialog belongs to; the spans and the decline listener act on it
 * (BaseActivityWithTerms.TermsHostImpl).
 */
public interface TermsHost {
}
