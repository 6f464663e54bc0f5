/*
 * Holds final references to the nine views of the gif-make screen: the video player and its play
 * button, a duration label, three interval text views, a speed seek bar and the back and save
 * buttons. Each is assigned once in the constructor after the base class takes the binding
 * component, root view and local field count.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.warkiz.widget.IndicatorSeekBar;

import stark.common.basic.view.StkTextView;

public abstract class ActivityGifMakeBinding extends ViewDataBinding {
  @NonNull
  public final IndicatorSeekBar isbSpeed;

  @NonNull
  public final ImageView ivGifMakeBack;

  @NonNull
  public final ImageView ivGifMakeSave;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final StkTextView tvInterval1;

  @NonNull
  public final StkTextView tvInterval2;

  @NonNull
  public final StkTextView tvInterval3;

  @NonNull
  public final VideoView videoView;

  /**
   * Arguments are positional: the three StkTextView intervals and the three ImageView buttons each
   * share a type, so swapping two within a group still compiles.
   */
  public ActivityGifMakeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      IndicatorSeekBar isbSpeed, ImageView ivGifMakeBack, ImageView ivGifMakeSave, ImageView ivPlay,
      TextView tvDuration, StkTextView tvInterval1, StkTextView tvInterval2, StkTextView tvInterval3,
      VideoView videoView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.isbSpeed = isbSpeed;
    this.ivGifMakeBack = ivGifMakeBack;
    this.ivGifMakeSave = ivGifMakeSave;
    this.ivPlay = ivPlay;
    this.tvDuration = tvDuration;
    this.tvInterval1 = tvInterval1;
    this.tvInterval2 = tvInterval2;
    this.tvInterval3 = tvInterval3;
    this.videoView = videoView;
  }
}
