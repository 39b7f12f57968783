/*
 * Concrete binding for activity_witness_submit_ben. sViewsWithIds gives each of 23 view ids a slot
 * from 1 to 23, mapBindings fills a 24-slot array with slot 0 as the root, and the constructor
 * casts each slot into the parent's alphabetical parameter list. The layout declares no variables,
 * so the dirty-flag methods only track whether executeBindings has run since the last
 * invalidateAll.
 */
package com.evnedor.wxhn.activity.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evnedor.wxhn.activity.R;

public class ActivityWitnessSubmitBenBindingImpl extends ActivityWitnessSubmitBenBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // The layout has no included layouts, so null is passed to mapBindings.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each number is the array slot that the constructor reads for that id. Changing a number
        // means changing the matching index in the super call.
        sViewsWithIds.put(R.id.activity_witness_submit_ll, 1);
        sViewsWithIds.put(R.id.common_left, 2);
        sViewsWithIds.put(R.id.common_center, 3);
        sViewsWithIds.put(R.id.common_right, 4);
        sViewsWithIds.put(R.id.witness_submit_content_et, 5);
        sViewsWithIds.put(R.id.layout_image, 6);
        sViewsWithIds.put(R.id.pictureRecyclerView, 7);
        sViewsWithIds.put(R.id.zhanwei_view, 8);
        sViewsWithIds.put(R.id.video_layout, 9);
        sViewsWithIds.put(R.id.witness_video_cover_iv, 10);
        sViewsWithIds.put(R.id.witness_video_del, 11);
        sViewsWithIds.put(R.id.witness_video_play, 12);
        sViewsWithIds.put(R.id.location_vf, 13);
        sViewsWithIds.put(R.id.witness_submit_position_tv, 14);
        sViewsWithIds.put(R.id.location_name, 15);
        sViewsWithIds.put(R.id.location_address, 16);
        sViewsWithIds.put(R.id.location_tips, 17);
        sViewsWithIds.put(R.id.witness_submit_name_et, 18);
        sViewsWithIds.put(R.id.witness_submit_tel_et, 19);
        sViewsWithIds.put(R.id.vf_type, 20);
        sViewsWithIds.put(R.id.witness_submit_channel_tv, 21);
        sViewsWithIds.put(R.id.btn_reload_type, 22);
        sViewsWithIds.put(R.id.submit_btn, 23);
    }
    /**
     * Holds the root view. The parent class has no field for the root, so it is kept here.
     */
    @NonNull
    public final android.widget.FrameLayout mboundView0;

    public ActivityWitnessSubmitBenBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 24 slots: the root at index 0 plus the 23 ids mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    public ActivityWitnessSubmitBenBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each index is the slot of a parameter in alphabetical order. For example, bindings[1] is
        // activitySubmitLl, bindings[22] is btnReloadType and bindings[8] is zhanweiView. If a
        // view in the layout has a different type, its cast throws ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (cn.com.elrotor.mobile.base.widget.VocButton) bindings[22]
            , (cn.com.elrotor.mobile.base.widget.VocTextView) bindings[3]
            , (android.widget.ImageButton) bindings[2]
            , (cn.com.elrotor.mobile.base.widget.VocButton) bindings[4]
            , (android.widget.LinearLayout) bindings[6]
            , (cn.com.elrotor.mobile.base.widget.VocTextView) bindings[16]
            , (cn.com.elrotor.mobile.base.widget.VocTextView) bindings[15]
            , (cn.com.elrotor.mobile.base.widget.VocTextView) bindings[17]
            , (android.widget.ViewFlipper) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (cn.com.elrotor.mobile.base.widget.VocButton) bindings[23]
            , (android.widget.ViewFlipper) bindings[20]
            , (android.widget.RelativeLayout) bindings[9]
            , (cn.com.elrotor.mobile.base.widget.VocTextView) bindings[21]
            , (cn.com.elrotor.mobile.base.widget.NoCopyCutShareEditText) bindings[5]
            , (cn.com.elrotor.mobile.base.widget.NoCopyCutShareEditText) bindings[18]
            , (cn.com.elrotor.mobile.base.widget.VocTextView) bindings[14]
            , (cn.com.elrotor.mobile.base.widget.NoCopyCutShareEditText) bindings[19]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[12]
            , (android.view.View) bindings[8]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // The tag used by the mapper is cleared, and then setRootTag stores this binding on the
        // root.
        this.mboundView0.setTag(null);
        this.setRootTag(root);
        invalidateAll();
    }

    /**
     * Begins at -1 and is set to 1 by the constructor's invalidateAll, so a new binding always
     * reports pending work until executeBindings runs.
     */
    public long dirtyFlags = -1L;
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts any variable id and stores nothing, since this layout has no variables.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * The only effect is to clear the dirty flag, which makes hasPendingBindings return false.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
