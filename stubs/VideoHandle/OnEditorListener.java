// Stand-in for outside code that can't be had (the EpMedia editor's listener): what an EpEditor
// run reports, from its worker thread.
package VideoHandle;

/**
 * Receives the progress (0..1) and the end of one {@link EpEditor} run, on the run's own thread.
 */
public interface OnEditorListener {

    void onProgress(float progress);

    void onSuccess();

    void onFailure(String msg);
}
