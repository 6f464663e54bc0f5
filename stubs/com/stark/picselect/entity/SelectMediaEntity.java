// Stand-in for outside code that can't be had (the picselect library's media entry): one picture
// or video of the device, as h4.MediaQuery lists them.
package com.stark.picselect.entity;

/**
 * A device picture or video: its file path, its duration in ms (videos) and whether it is ticked.
 */
public class SelectMediaEntity {

    private String path;
    private boolean checked;
    private long duration;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }
}
