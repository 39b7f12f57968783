package com.evnedor.wxhn.activity.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import cn.com.elrotor.mobile.common.beans.benke.bean.BenKeRecItem;

import com.angcyo.tablayout.DslTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

/**
 * Binding for fragment_ben_ke_personal, the author page: its header, title bar, tabs and pager,
 * with the variable item (the author) that fills the header.
 */
public abstract class FragmentBenKePersonalBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final TextView btnBack;

  @NonNull
  public final TextView btnShare;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbarLayout;

  @NonNull
  public final View headerSpace;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivBackground;

  @NonNull
  public final ImageView ivTopAvatar;

  @NonNull
  public final ViewPager mViewPager;

  @NonNull
  public final DslTabLayout tabLayout;

  @NonNull
  public final FrameLayout tipsContainer;

  @NonNull
  public final LinearLayout titleBar;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvExtra;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTopName;

  @Nullable
  protected BenKeRecItem mItem;

  protected FragmentBenKePersonalBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, TextView btnBack, TextView btnShare,
      CollapsingToolbarLayout collapsingToolbarLayout, View headerSpace, ImageView ivAvatar,
      ImageView ivBackground, ImageView ivTopAvatar, ViewPager mViewPager, DslTabLayout tabLayout,
      FrameLayout tipsContainer, LinearLayout titleBar, TextView tvDesc, TextView tvExtra,
      TextView tvName, TextView tvSubtitle, TextView tvTopName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.btnBack = btnBack;
    this.btnShare = btnShare;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.headerSpace = headerSpace;
    this.ivAvatar = ivAvatar;
    this.ivBackground = ivBackground;
    this.ivTopAvatar = ivTopAvatar;
    this.mViewPager = mViewPager;
    this.tabLayout = tabLayout;
    this.tipsContainer = tipsContainer;
    this.titleBar = titleBar;
    this.tvDesc = tvDesc;
    this.tvExtra = tvExtra;
    this.tvName = tvName;
    this.tvSubtitle = tvSubtitle;
    this.tvTopName = tvTopName;
  }

  public abstract void setItem(@Nullable BenKeRecItem item);

  @Nullable
  public BenKeRecItem getItem() {
    return mItem;
  }
}
