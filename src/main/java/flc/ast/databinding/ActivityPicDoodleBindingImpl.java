/*
 * Concrete binding for ActivityPicDoodleBinding's layout: a zoomable image, a DrawingView, two
 * image buttons with two seek bars, a color list and save controls. The static id table tells
 * ViewDataBinding.mapBindings which slot each view fills, and the private constructor casts the
 * slots into the base fields. No variables or observable fields exist, so invalidateAll,
 * hasPendingBindings and executeBindings only set, test and clear one flag under the object's
 * lock.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lerong.xiangce.R;
import com.stark.imgedit.view.imagezoom.ImageViewTouch;
import com.vilyever.drawingview.DrawingView;

import stark.common.basic.view.container.StkLinearLayout;
import stark.common.basic.view.container.StkRecycleView;
import stark.common.basic.view.container.StkRelativeLayout;

public class ActivityPicDoodleBindingImpl extends ActivityPicDoodleBinding {

    /**
     * Ten ids take slots 1 to 10; slot 0 is the root.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivPicDoodleBack, 1);
        sViewsWithIds.put(R.id.ivPicDoodleSave, 2);
        sViewsWithIds.put(R.id.rlDoodleSave, 3);
        sViewsWithIds.put(R.id.imageViewTouch, 4);
        sViewsWithIds.put(R.id.myDrawingView, 5);
        sViewsWithIds.put(R.id.ivDoodleBrush, 6);
        sViewsWithIds.put(R.id.ivDoodleEraser, 7);
        sViewsWithIds.put(R.id.sbBrush, 8);
        sViewsWithIds.put(R.id.sbEraser, 9);
        sViewsWithIds.put(R.id.rvDoodleColorList, 10);
    }
    /**
     * All bits are set at first, so a pending rebind is reported before the first executeBindings.
     */
    public long mDirtyFlags = -1L;

    public ActivityPicDoodleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 slots: the root plus ten ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }

    private ActivityPicDoodleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order: slot 4 (imageViewTouch) first, then slots
        // 6 and 7, then the buttons in slots 1 and 2. Swapping two slots of the same type, such as
        // the SeekBars in 8 and 9, would still compile but bind the wrong view.
        super(bindingComponent, root, 0,
                (ImageViewTouch) bindings[4],
                (ImageView) bindings[6],
                (ImageView) bindings[7],
                (ImageView) bindings[1],
                (ImageView) bindings[2],
                (DrawingView) bindings[5],
                (StkRelativeLayout) bindings[3],
                (StkRecycleView) bindings[10],
                (SeekBar) bindings[8],
                (SeekBar) bindings[9]);
        ((StkLinearLayout) bindings[0]).setTag(null);
        // Stores this binding on the root view so it can be retrieved from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        // Asks the binding framework to run executeBindings later.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Nothing is kept; any variableId yields true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field count is 0, so there is never a field to observe.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
