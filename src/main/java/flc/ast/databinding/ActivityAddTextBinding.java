/*
 * Holds direct references to the eight views of the add-text screen, among them the text entry,
 * the zoomable image, the text sticker view and the colour list, so callers use them without
 * lookups by id. Each field is final and set once in the constructor after the base class receives
 * the binding component, root view and local field count.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.stark.imgedit.view.TextStickerView;
import com.stark.imgedit.view.imagezoom.ImageViewTouch;

import stark.common.basic.view.container.StkRecycleView;
import stark.common.basic.view.container.StkRelativeLayout;

public abstract class ActivityAddTextBinding extends ViewDataBinding {
  @NonNull
  public final EditText etPicTextAdd;

  @NonNull
  public final ImageViewTouch imageViewTouch;

  @NonNull
  public final ImageView ivAddTextBack;

  @NonNull
  public final ImageView ivAddTextSave;

  @NonNull
  public final ImageView ivPicTextAddShow;

  @NonNull
  public final StkRelativeLayout rlAddTextSave;

  @NonNull
  public final StkRecycleView rvPicTextColorList;

  @NonNull
  public final TextStickerView txtStickerView;

  /**
   * Parameters are positional and three ImageView arguments sit side by side, so a reordering
   * still compiles but swaps the back, save and show buttons.
   */
  public ActivityAddTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etPicTextAdd, ImageViewTouch imageViewTouch, ImageView ivAddTextBack,
      ImageView ivAddTextSave, ImageView ivPicTextAddShow, StkRelativeLayout rlAddTextSave,
      StkRecycleView rvPicTextColorList, TextStickerView txtStickerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etPicTextAdd = etPicTextAdd;
    this.imageViewTouch = imageViewTouch;
    this.ivAddTextBack = ivAddTextBack;
    this.ivAddTextSave = ivAddTextSave;
    this.ivPicTextAddShow = ivPicTextAddShow;
    this.rlAddTextSave = rlAddTextSave;
    this.rvPicTextColorList = rvPicTextColorList;
    this.txtStickerView = txtStickerView;
  }
}
