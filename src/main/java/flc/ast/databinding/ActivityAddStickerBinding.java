/*
 * Holds direct references to the six views of the add-sticker screen, so callers reach them
 * without looking them up by id. Every field is final and assigned once in the constructor, after
 * the base class has taken the binding component, root view and local field count.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.stark.imgedit.view.StickerView;
import com.stark.imgedit.view.imagezoom.ImageViewTouch;

import stark.common.basic.view.container.StkRecycleView;
import stark.common.basic.view.container.StkRelativeLayout;

public abstract class ActivityAddStickerBinding extends ViewDataBinding {
  @NonNull
  public final ImageViewTouch imageViewTouch;

  @NonNull
  public final ImageView ivAddStickerBack;

  @NonNull
  public final ImageView ivAddStickerSave;

  @NonNull
  public final StickerView ivStickerView;

  @NonNull
  public final StkRelativeLayout rlStickerSave;

  @NonNull
  public final StkRecycleView rvStickerList;

  /**
   * Arguments are positional: the back and save buttons are both ImageView, so swapping them still
   * compiles but binds each field to the other's view.
   */
  public ActivityAddStickerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageViewTouch imageViewTouch, ImageView ivAddStickerBack, ImageView ivAddStickerSave,
      StickerView ivStickerView, StkRelativeLayout rlStickerSave, StkRecycleView rvStickerList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageViewTouch = imageViewTouch;
    this.ivAddStickerBack = ivAddStickerBack;
    this.ivAddStickerSave = ivAddStickerSave;
    this.ivStickerView = ivStickerView;
    this.rlStickerSave = rlStickerSave;
    this.rvStickerList = rvStickerList;
  }
}
