package com.evnedor.wxhn.activity.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.com.elrotor.mobile.common.beans.benke.bean.BenKeRecItem;
import cn.com.elrotor.mobile.common.databinding.CommonBindingAdapters;

import com.evnedor.wxhn.activity.BR;
import com.evnedor.wxhn.activity.R;

public class FragmentBenKePersonalBindingImpl extends FragmentBenKePersonalBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appBarLayout, 1);
        sViewsWithIds.put(R.id.collapsingToolbarLayout, 2);
        sViewsWithIds.put(R.id.ivBackground, 3);
        sViewsWithIds.put(R.id.headerSpace, 4);
        sViewsWithIds.put(R.id.ivAvatar, 5);
        sViewsWithIds.put(R.id.tvName, 6);
        sViewsWithIds.put(R.id.tvDesc, 7);
        sViewsWithIds.put(R.id.tvSubtitle, 8);
        sViewsWithIds.put(R.id.tvExtra, 9);
        sViewsWithIds.put(R.id.tabLayout, 10);
        sViewsWithIds.put(R.id.mViewPager, 11);
        sViewsWithIds.put(R.id.tipsContainer, 12);
        sViewsWithIds.put(R.id.titleBar, 13);
        sViewsWithIds.put(R.id.ivTopAvatar, 14);
        sViewsWithIds.put(R.id.tvTopName, 15);
        sViewsWithIds.put(R.id.btnBack, 16);
        sViewsWithIds.put(R.id.btnShare, 17);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public FragmentBenKePersonalBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private FragmentBenKePersonalBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[2]
            , (android.view.View) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[14]
            , (androidx.viewpager.widget.ViewPager) bindings[11]
            , (com.angcyo.tablayout.DslTabLayout) bindings[10]
            , (android.widget.FrameLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[15]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    private long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        if (BR.item == variableId) {
            setItem((BenKeRecItem) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setItem(@Nullable BenKeRecItem item) {
        this.mItem = item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BenKeRecItem item = mItem;
        String itemAccountName = null;
        String itemAvatar = null;
        String itemDesc = null;
        String itemTotal = null;
        String itemSupports = null;
        if ((dirtyFlags & 0x3L) != 0 && item != null) {
            itemAccountName = item.account_name;
            itemAvatar = item.avatar;
            itemDesc = item.desc;
            itemTotal = item.total;
            itemSupports = item.supports;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            CommonBindingAdapters.loadImage(this.ivAvatar, itemAvatar);
            CommonBindingAdapters.loadImage(this.ivTopAvatar, itemAvatar);
            this.tvDesc.setText(itemDesc);
            this.tvExtra.setText(itemSupports);
            this.tvName.setText(itemAccountName);
            this.tvSubtitle.setText(itemTotal);
            this.tvTopName.setText(itemAccountName);
        }
    }
}
