/*
 * Exposes the detail layout's back button, typed only as View, and its ViewPager as final fields
 * that the subclass constructor fills once.
 */
package cn.com.elrotor.mobile.xhnmedia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

/** Binding for activity_ben_video_detail: the feed's back button and its pager. */
public abstract class ActivityBenVideoDetailBinding extends ViewDataBinding {
  @NonNull
  public final View backButton;

  @NonNull
  public final ViewPager viewPager;

  /**
   * The subclass finds both views by id and passes them in here.
   */
  protected ActivityBenVideoDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View backButton, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.viewPager = viewPager;
  }
}
