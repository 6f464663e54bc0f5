/*
 * Turns a layout resource id plus the root view of an inflated binding layout into the generated
 * binding object for that layout, and turns a root view's tag string back into a layout id.
 * getDataBinder first maps the resource id to a small local index through
 * INTERNAL_LAYOUT_ID_LOOKUP, then checks that the view's tag equals the expected "layout/<name>_0"
 * string before constructing the binding; InnerLayoutIdLookup holds the reverse table from tag to
 * resource id. The index constants, the lookup table, the switch and the tag table all list the
 * same 27 layouts, so a new binding layout needs an entry in each of them. DataBindingUtil reaches
 * this class through androidx.databinding.DataBinderMapperImpl, which adds it to a
 * MergedDataBinderMapper. The two nested holder classes are initialised by the JVM on their first
 * use, so their tables are not built until they are needed.
 */
package com.lerong.xiangce;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import flc.ast.databinding.ActivityAddStickerBindingImpl;
import flc.ast.databinding.ActivityAddTextBindingImpl;
import flc.ast.databinding.ActivityAlbumBindingImpl;
import flc.ast.databinding.ActivityChangeIconBindingImpl;
import flc.ast.databinding.ActivityChangePwdBindingImpl;
import flc.ast.databinding.ActivityGifMakeBindingImpl;
import flc.ast.databinding.ActivityHomeBindingImpl;
import flc.ast.databinding.ActivityInputPwdBindingImpl;
import flc.ast.databinding.ActivityPicBackgroundBindingImpl;
import flc.ast.databinding.ActivityPicDoodleBindingImpl;
import flc.ast.databinding.ActivitySelCameraBindingImpl;
import flc.ast.databinding.ActivitySelMediaBindingImpl;
import flc.ast.databinding.ActivitySetPwdBindingImpl;
import flc.ast.databinding.ActivityVideoAlbumBindingImpl;
import flc.ast.databinding.ActivityVideoCutBindingImpl;
import flc.ast.databinding.ActivityVideoUpendBindingImpl;
import flc.ast.databinding.DialogAddAlbumBindingImpl;
import flc.ast.databinding.DialogChangeCoverBindingImpl;
import flc.ast.databinding.DialogDeleteAlbumBindingImpl;
import flc.ast.databinding.DialogManageAlbumBindingImpl;
import flc.ast.databinding.DialogRenameAlbumBindingImpl;
import flc.ast.databinding.DialogSelAlbumBindingImpl;
import flc.ast.databinding.DialogTipBindingImpl;
import flc.ast.databinding.FragmentPictureBindingImpl;
import flc.ast.databinding.FragmentToolBindingImpl;
import flc.ast.databinding.FragmentVideoBindingImpl;
import flc.ast.databinding.ItemAlbumBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * What the data binding compiler generates for the app module: maps each binding layout to its
 * binding class.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Local indices run from 1 to 27 and never use 0, because SparseIntArray.get returns 0 for a
     * missing key. 0 therefore means "not one of this module's layouts", and the localizedLayoutId
     * > 0 test in getDataBinder relies on that.
     */
    private static final int LAYOUT_ACTIVITYADDSTICKER = 1;
    private static final int LAYOUT_ACTIVITYADDTEXT = 2;
    private static final int LAYOUT_ACTIVITYALBUM = 3;
    private static final int LAYOUT_ACTIVITYCHANGEICON = 4;
    private static final int LAYOUT_ACTIVITYCHANGEPWD = 5;
    private static final int LAYOUT_ACTIVITYGIFMAKE = 6;
    private static final int LAYOUT_ACTIVITYHOME = 7;
    private static final int LAYOUT_ACTIVITYINPUTPWD = 8;
    private static final int LAYOUT_ACTIVITYPICBACKGROUND = 9;
    private static final int LAYOUT_ACTIVITYPICDOODLE = 10;
    private static final int LAYOUT_ACTIVITYSELCAMERA = 11;
    private static final int LAYOUT_ACTIVITYSELMEDIA = 12;
    private static final int LAYOUT_ACTIVITYSETPWD = 13;
    private static final int LAYOUT_ACTIVITYVIDEOALBUM = 14;
    private static final int LAYOUT_ACTIVITYVIDEOCUT = 15;
    private static final int LAYOUT_ACTIVITYVIDEOUPEND = 16;
    private static final int LAYOUT_DIALOGADDALBUM = 17;
    private static final int LAYOUT_DIALOGCHANGECOVER = 18;
    private static final int LAYOUT_DIALOGDELETEALBUM = 19;
    private static final int LAYOUT_DIALOGMANAGEALBUM = 20;
    private static final int LAYOUT_DIALOGRENAMEALBUM = 21;
    private static final int LAYOUT_DIALOGSELALBUM = 22;
    private static final int LAYOUT_DIALOGTIP = 23;
    private static final int LAYOUT_FRAGMENTPICTURE = 24;
    private static final int LAYOUT_FRAGMENTTOOL = 25;
    private static final int LAYOUT_FRAGMENTVIDEO = 26;
    private static final int LAYOUT_ITEMALBUM = 27;

    /**
     * Maps each R.layout resource id to one of the indices above. The initial capacity of 27
     * equals the number of entries put in the static block below. The table is filled once when
     * the class loads and is only read afterwards.
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(27);

    static {
        // For example, R.layout.activity_add_sticker maps to 1, so getDataBinder called with that
        // id takes the first case of its switch.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_sticker, LAYOUT_ACTIVITYADDSTICKER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_text, LAYOUT_ACTIVITYADDTEXT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_album, LAYOUT_ACTIVITYALBUM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_change_icon, LAYOUT_ACTIVITYCHANGEICON);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_change_pwd, LAYOUT_ACTIVITYCHANGEPWD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_gif_make, LAYOUT_ACTIVITYGIFMAKE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_home, LAYOUT_ACTIVITYHOME);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_input_pwd, LAYOUT_ACTIVITYINPUTPWD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pic_background, LAYOUT_ACTIVITYPICBACKGROUND);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pic_doodle, LAYOUT_ACTIVITYPICDOODLE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sel_camera, LAYOUT_ACTIVITYSELCAMERA);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sel_media, LAYOUT_ACTIVITYSELMEDIA);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_set_pwd, LAYOUT_ACTIVITYSETPWD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_video_album, LAYOUT_ACTIVITYVIDEOALBUM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_video_cut, LAYOUT_ACTIVITYVIDEOCUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_video_upend, LAYOUT_ACTIVITYVIDEOUPEND);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_add_album, LAYOUT_DIALOGADDALBUM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_change_cover, LAYOUT_DIALOGCHANGECOVER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_delete_album, LAYOUT_DIALOGDELETEALBUM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_manage_album, LAYOUT_DIALOGMANAGEALBUM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_rename_album, LAYOUT_DIALOGRENAMEALBUM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_sel_album, LAYOUT_DIALOGSELALBUM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_tip, LAYOUT_DIALOGTIP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_picture, LAYOUT_FRAGMENTPICTURE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tool, LAYOUT_FRAGMENTTOOL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_video, LAYOUT_FRAGMENTVIDEO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_album, LAYOUT_ITEMALBUM);
    }

    /**
     * Single-root path, used when one inflated view is bound. It returns null only when layoutId
     * is not one of this module's layouts. It throws RuntimeException for a known layout whose
     * view has no tag, and IllegalArgumentException for a known layout whose view carries any
     * other tag.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // An unknown id gives 0 here, which fails the test below and falls through to the final
        // return null.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if (localizedLayoutId > 0) {
            // The check happens only after the id is known to belong to this module. An untagged
            // view for one of these layouts is therefore an error, not a quiet null.
            final Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Every case either returns a binding or throws, so none needs a break. For example,
            // R.layout.item_album gives index 27; the view's tag must then equal
            // "layout/item_album_0", and any other tag throws with the received value in the
            // message.
            switch (localizedLayoutId) {
                // Each tag string tested in the switch must match the key stored for the same
                // layout in InnerLayoutIdLookup, or getLayoutId and getDataBinder would disagree
                // about a view.
                case LAYOUT_ACTIVITYADDSTICKER:
                    if ("layout/activity_add_sticker_0".equals(tag)) {
                        return new ActivityAddStickerBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_add_sticker is invalid. Received: " + tag);
                case LAYOUT_ACTIVITYADDTEXT:
                    if ("layout/activity_add_text_0".equals(tag)) {
                        return new ActivityAddTextBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_add_text is invalid. Received: " + tag);
                case LAYOUT_ACTIVITYALBUM:
                    if ("layout/activity_album_0".equals(tag)) {
                        return new ActivityAlbumBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_album is invalid. Received: " + tag);
                case LAYOUT_ACTIVITYCHANGEICON:
                    if ("layout/activity_change_icon_0".equals(tag)) {
                        return new ActivityChangeIconBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_change_icon is invalid. Received: " + tag);
                case LAYOUT_ACTIVITYCHANGEPWD:
                    if ("layout/activity_change_pwd_0".equals(tag)) {
                        return new ActivityChangePwdBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_change_pwd is invalid. Received: " + tag);
                case LAYOUT_ACTIVITYGIFMAKE:
                    if ("layout/activity_gif_make_0".equals(tag)) {
                        return new ActivityGifMakeBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_gif_make is invalid. Received: " + tag);
                // Reached when HomeActivity's onCreate returns R.layout.activity_home and BaseAc
                // passes that id to DataBindingUtil.setContentView.
                case LAYOUT_ACTIVITYHOME:
                    if ("layout/activity_home_0".equals(tag)) {
                        return new ActivityHomeBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_home is invalid. Received: " + tag);
                case LAYOUT_ACTIVITYINPUTPWD:
                    if ("layout/activity_input_pwd_0".equals(tag)) {
                        return new ActivityInputPwdBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_input_pwd is invalid. Received: " + tag);
                case LAYOUT_ACTIVITYPICBACKGROUND:
                    if ("layout/activity_pic_background_0".equals(tag)) {
                        return new ActivityPicBackgroundBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_pic_background is invalid. Received: " + tag);
                case LAYOUT_ACTIVITYPICDOODLE:
                    if ("layout/activity_pic_doodle_0".equals(tag)) {
                        return new ActivityPicDoodleBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_pic_doodle is invalid. Received: " + tag);
                case LAYOUT_ACTIVITYSELCAMERA:
                    if ("layout/activity_sel_camera_0".equals(tag)) {
                        return new ActivitySelCameraBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_sel_camera is invalid. Received: " + tag);
                // Reached for SelPictureActivity, whose onCreate returns
                // R.layout.activity_sel_media; the resulting binding supplies ivBack, tvConfirm,
                // rvMedia and tvNoData.
                case LAYOUT_ACTIVITYSELMEDIA:
                    if ("layout/activity_sel_media_0".equals(tag)) {
                        return new ActivitySelMediaBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_sel_media is invalid. Received: " + tag);
                case LAYOUT_ACTIVITYSETPWD:
                    if ("layout/activity_set_pwd_0".equals(tag)) {
                        return new ActivitySetPwdBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_set_pwd is invalid. Received: " + tag);
                case LAYOUT_ACTIVITYVIDEOALBUM:
                    if ("layout/activity_video_album_0".equals(tag)) {
                        return new ActivityVideoAlbumBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_video_album is invalid. Received: " + tag);
                case LAYOUT_ACTIVITYVIDEOCUT:
                    if ("layout/activity_video_cut_0".equals(tag)) {
                        return new ActivityVideoCutBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_video_cut is invalid. Received: " + tag);
                case LAYOUT_ACTIVITYVIDEOUPEND:
                    if ("layout/activity_video_upend_0".equals(tag)) {
                        return new ActivityVideoUpendBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_video_upend is invalid. Received: " + tag);
                case LAYOUT_DIALOGADDALBUM:
                    if ("layout/dialog_add_album_0".equals(tag)) {
                        return new DialogAddAlbumBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_add_album is invalid. Received: " + tag);
                case LAYOUT_DIALOGCHANGECOVER:
                    if ("layout/dialog_change_cover_0".equals(tag)) {
                        return new DialogChangeCoverBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_change_cover is invalid. Received: " + tag);
                case LAYOUT_DIALOGDELETEALBUM:
                    if ("layout/dialog_delete_album_0".equals(tag)) {
                        return new DialogDeleteAlbumBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_delete_album is invalid. Received: " + tag);
                case LAYOUT_DIALOGMANAGEALBUM:
                    if ("layout/dialog_manage_album_0".equals(tag)) {
                        return new DialogManageAlbumBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_manage_album is invalid. Received: " + tag);
                case LAYOUT_DIALOGRENAMEALBUM:
                    if ("layout/dialog_rename_album_0".equals(tag)) {
                        return new DialogRenameAlbumBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_rename_album is invalid. Received: " + tag);
                case LAYOUT_DIALOGSELALBUM:
                    if ("layout/dialog_sel_album_0".equals(tag)) {
                        return new DialogSelAlbumBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_sel_album is invalid. Received: " + tag);
                // Dialog layouts follow the same rule: the root view passed in must carry that
                // dialog's own tag string.
                case LAYOUT_DIALOGTIP:
                    if ("layout/dialog_tip_0".equals(tag)) {
                        return new DialogTipBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_tip is invalid. Received: " + tag);
                case LAYOUT_FRAGMENTPICTURE:
                    if ("layout/fragment_picture_0".equals(tag)) {
                        return new FragmentPictureBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_picture is invalid. Received: " + tag);
                case LAYOUT_FRAGMENTTOOL:
                    if ("layout/fragment_tool_0".equals(tag)) {
                        return new FragmentToolBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_tool is invalid. Received: " + tag);
                case LAYOUT_FRAGMENTVIDEO:
                    if ("layout/fragment_video_0".equals(tag)) {
                        return new FragmentVideoBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_video is invalid. Received: " + tag);
                case LAYOUT_ITEMALBUM:
                    if ("layout/item_album_0".equals(tag)) {
                        return new ItemAlbumBindingImpl(component, view);
                    }
                    // This is the last of the 27 cases. An index outside 1 to 27 cannot come from
                    // the lookup table, so the switch has no default.
                    throw new IllegalArgumentException("The tag for item_album is invalid. Received: " + tag);
            }
        }
        // Reached only for ids missing from INTERNAL_LAYOUT_ID_LOOKUP, because every case above
        // returns or throws.
        return null;
    }

    /**
     * Multi-root path; it always returns null, so none of this module's layouts is bound from an
     * array of root views.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    /**
     * Reverse lookup from a root view's tag to its layout resource id. A null tag or an unknown
     * tag returns 0, the same "not found" value used above. For example, "layout/dialog_tip_0"
     * returns R.layout.dialog_tip.
     */
    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        // The first call here loads InnerLayoutIdLookup and builds its table.
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        // The null check comes before unboxing; without it an unknown tag would throw
        // NullPointerException instead of returning 0.
        return tmpVal == null ? 0 : tmpVal;
    }

    /**
     * Only id 0 (BR._all) is known and maps to "_all". Any other id returns null, because
     * SparseArray.get returns null for a missing key.
     */
    @Override
    public String convertBrIdToString(int localId) {
        return InnerBrLookup.sKeys.get(localId);
    }

    /**
     * Returns a new empty list on each call, so this mapper names no further mappers to merge.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        return new ArrayList<>(0);
    }

    /**
     * Holds the binding-variable names. The capacity of 1 matches its single entry, since BR
     * declares only _all.
     */
    private static class InnerBrLookup {
        static final SparseArray<String> sKeys = new SparseArray<>(1);

        static {
            sKeys.put(BR._all, "_all");
        }
    }

    /**
     * Tag-to-layout table read by getLayoutId. Keys must be exactly the strings that getDataBinder
     * compares, including the "layout/" prefix and the "_0" suffix.
     */
    private static class InnerLayoutIdLookup {
        static final HashMap<String, Integer> sKeys = new HashMap<>(27);

        static {
            // For example, the tag "layout/activity_add_sticker_0" maps back to
            // R.layout.activity_add_sticker, which INTERNAL_LAYOUT_ID_LOOKUP maps to index 1.
            sKeys.put("layout/activity_add_sticker_0", R.layout.activity_add_sticker);
            sKeys.put("layout/activity_add_text_0", R.layout.activity_add_text);
            sKeys.put("layout/activity_album_0", R.layout.activity_album);
            sKeys.put("layout/activity_change_icon_0", R.layout.activity_change_icon);
            sKeys.put("layout/activity_change_pwd_0", R.layout.activity_change_pwd);
            sKeys.put("layout/activity_gif_make_0", R.layout.activity_gif_make);
            sKeys.put("layout/activity_home_0", R.layout.activity_home);
            sKeys.put("layout/activity_input_pwd_0", R.layout.activity_input_pwd);
            sKeys.put("layout/activity_pic_background_0", R.layout.activity_pic_background);
            sKeys.put("layout/activity_pic_doodle_0", R.layout.activity_pic_doodle);
            sKeys.put("layout/activity_sel_camera_0", R.layout.activity_sel_camera);
            sKeys.put("layout/activity_sel_media_0", R.layout.activity_sel_media);
            sKeys.put("layout/activity_set_pwd_0", R.layout.activity_set_pwd);
            sKeys.put("layout/activity_video_album_0", R.layout.activity_video_album);
            sKeys.put("layout/activity_video_cut_0", R.layout.activity_video_cut);
            sKeys.put("layout/activity_video_upend_0", R.layout.activity_video_upend);
            sKeys.put("layout/dialog_add_album_0", R.layout.dialog_add_album);
            sKeys.put("layout/dialog_change_cover_0", R.layout.dialog_change_cover);
            sKeys.put("layout/dialog_delete_album_0", R.layout.dialog_delete_album);
            sKeys.put("layout/dialog_manage_album_0", R.layout.dialog_manage_album);
            sKeys.put("layout/dialog_rename_album_0", R.layout.dialog_rename_album);
            sKeys.put("layout/dialog_sel_album_0", R.layout.dialog_sel_album);
            sKeys.put("layout/dialog_tip_0", R.layout.dialog_tip);
            sKeys.put("layout/fragment_picture_0", R.layout.fragment_picture);
            sKeys.put("layout/fragment_tool_0", R.layout.fragment_tool);
            sKeys.put("layout/fragment_video_0", R.layout.fragment_video);
            sKeys.put("layout/item_album_0", R.layout.item_album);
        }
    }
}
