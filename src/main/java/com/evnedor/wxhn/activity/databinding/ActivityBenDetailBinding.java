/*
 * Abstract binding for the activity_ben_detail layout. It exposes the root FrameLayout and a
 * ViewPager. The inflate overloads fill in DataBindingUtil.getDefaultComponent() when no component
 * is given, and all of them end in ViewDataBinding.inflateInternal with this layout id. bind wraps
 * a view that has already been inflated. The object actually created is
 * ActivityBenDetailBindingImpl, which DataBinderMapperImpl builds once the root tag matches.
 */
package com.evnedor.wxhn.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.evnedor.wxhn.activity.R;

public abstract class ActivityBenDetailBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ViewPager viewPager;

  /**
   * The subclass passes in views it has already resolved from its bindings array. _localFieldCount
   * is the number of observable fields the binding tracks, and the Impl passes 0.
   */
  public ActivityBenDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewPager viewPager, FrameLayout frameLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.viewPager = viewPager;
    this.frameLayout = frameLayout;
  }

  @NonNull
  public static ActivityBenDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityBenDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityBenDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated view is added to root. root also supplies the layout
    // params.
    return ViewDataBinding.<ActivityBenDetailBinding>inflateInternal(inflater, R.layout.activity_ben_detail, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityBenDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the view is not attached to anything.
    return ViewDataBinding.<ActivityBenDetailBinding>inflateInternal(inflater, R.layout.activity_ben_detail, null, false, component);
  }

  public static ActivityBenDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBenDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only because the mapper returns ActivityBenDetailBindingImpl for this
    // layout. A root view whose tag does not match throws in the mapper before this cast runs.
    return (ActivityBenDetailBinding)ViewDataBinding.bind(component, view, R.layout.activity_ben_detail);
  }
}
