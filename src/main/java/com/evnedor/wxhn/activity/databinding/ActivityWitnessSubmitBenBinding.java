/*
 * Abstract binding for the activity_witness_submit_ben layout. It holds final references to 24
 * views: a header row, text inputs, a picture list, a video area, location and type flippers, and
 * buttons. The constructor only stores the views that ActivityWitnessSubmitBenBindingImpl resolves
 * from its bindings array. The inflate and bind factories add the default component when none is
 * given, and they reach the Impl through ViewDataBinding and DataBinderMapperImpl, which checks
 * the root tag first. Code that holds this binding reads the fields directly to set listeners and
 * content.
 */
package com.evnedor.wxhn.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.elrotor.mobile.base.widget.NoCopyCutShareEditText;
import cn.com.elrotor.mobile.base.widget.VocButton;
import cn.com.elrotor.mobile.base.widget.VocTextView;

import com.evnedor.wxhn.activity.R;

public abstract class ActivityWitnessSubmitBenBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout activitySubmitLl;

  @NonNull
  public final VocButton btnReloadType;

  @NonNull
  public final VocTextView commonCenter;

  @NonNull
  public final ImageButton commonLeft;

  @NonNull
  public final VocButton commonRight;

  @NonNull
  public final LinearLayout layoutImage;

  @NonNull
  public final VocTextView locationAddress;

  @NonNull
  public final VocTextView locationName;

  @NonNull
  public final VocTextView locationTips;

  /**
   * locationVf and vfType are ViewFlippers, so exactly one child of each is shown at a time. Which
   * child is displayed is decided by whatever code holds this binding.
   */
  @NonNull
  public final ViewFlipper locationVf;

  /**
   * As a RecyclerView, this list shows nothing until an adapter and a layout manager are set on
   * it.
   */
  @NonNull
  public final RecyclerView pictureRecyclerView;

  @NonNull
  public final VocButton submitBtn;

  @NonNull
  public final ViewFlipper vfType;

  @NonNull
  public final RelativeLayout videoLayout;

  @NonNull
  public final VocTextView witnessSubmitChannelTv;

  @NonNull
  public final NoCopyCutShareEditText witnessSubmitContentEt;

  @NonNull
  public final NoCopyCutShareEditText witnessSubmitNameEt;

  @NonNull
  public final VocTextView witnessSubmitPositionTv;

  @NonNull
  public final NoCopyCutShareEditText witnessSubmitTelEt;

  /**
   * witnessVideoCoverIv, witnessVideoDel and witnessVideoPlay sit in slots 10 to 12, next to
   * videoLayout in slot 9 of the Impl's id table.
   */
  @NonNull
  public final ImageView witnessVideoCoverIv;

  @NonNull
  public final ImageView witnessVideoDel;

  @NonNull
  public final ImageView witnessVideoPlay;

  @NonNull
  public final View zhanweiView;

  /**
   * Parameters come in alphabetical order of field name, not in layout order. For example,
   * btnReloadType is the second parameter but is read from bindings[22] in the Impl. Adding a view
   * means inserting it at its alphabetical position here and in the Impl's super call.
   */
  public ActivityWitnessSubmitBenBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout activitySubmitLl, VocButton btnReloadType,
      VocTextView commonCenter, ImageButton commonLeft, VocButton commonRight,
      LinearLayout layoutImage, VocTextView locationAddress, VocTextView locationName,
      VocTextView locationTips, ViewFlipper locationVf, RecyclerView pictureRecyclerView,
      VocButton submitBtn, ViewFlipper vfType, RelativeLayout videoLayout,
      VocTextView witnessSubmitChannelTv, NoCopyCutShareEditText witnessSubmitContentEt,
      NoCopyCutShareEditText witnessSubmitNameEt, VocTextView witnessSubmitPositionTv,
      NoCopyCutShareEditText witnessSubmitTelEt, ImageView witnessVideoCoverIv,
      ImageView witnessVideoDel, ImageView witnessVideoPlay, View zhanweiView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activitySubmitLl = activitySubmitLl;
    this.btnReloadType = btnReloadType;
    this.commonCenter = commonCenter;
    this.commonLeft = commonLeft;
    this.commonRight = commonRight;
    this.layoutImage = layoutImage;
    this.locationAddress = locationAddress;
    this.locationName = locationName;
    this.locationTips = locationTips;
    this.locationVf = locationVf;
    this.pictureRecyclerView = pictureRecyclerView;
    this.submitBtn = submitBtn;
    this.vfType = vfType;
    this.videoLayout = videoLayout;
    this.witnessSubmitChannelTv = witnessSubmitChannelTv;
    this.witnessSubmitContentEt = witnessSubmitContentEt;
    this.witnessSubmitNameEt = witnessSubmitNameEt;
    this.witnessSubmitPositionTv = witnessSubmitPositionTv;
    this.witnessSubmitTelEt = witnessSubmitTelEt;
    this.witnessVideoCoverIv = witnessVideoCoverIv;
    this.witnessVideoDel = witnessVideoDel;
    this.witnessVideoPlay = witnessVideoPlay;
    this.zhanweiView = zhanweiView;
  }

  @NonNull
  public static ActivityWitnessSubmitBenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityWitnessSubmitBenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityWitnessSubmitBenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the new view is added to root, and root also supplies the layout
    // params.
    return ViewDataBinding.<ActivityWitnessSubmitBenBinding>inflateInternal(inflater, R.layout.activity_witness_submit_ben, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityWitnessSubmitBenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the view comes back unattached and without parent layout params.
    return ViewDataBinding.<ActivityWitnessSubmitBenBinding>inflateInternal(inflater, R.layout.activity_witness_submit_ben, null, false, component);
  }

  public static ActivityWitnessSubmitBenBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWitnessSubmitBenBinding bind(@NonNull View view, @Nullable Object component) {
    // The mapper checks that the root tag equals "layout/activity_witness_submit_ben_0" before
    // this cast. A wrong tag throws IllegalArgumentException there.
    return (ActivityWitnessSubmitBenBinding)ViewDataBinding.bind(component, view, R.layout.activity_witness_submit_ben);
  }
}
