/*
 * Data-binding mapper for this module: it checks the layout id and then the root view's tag before
 * building the binding.
 */
package cn.com.elrotor.mobile.xhnmedia;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.com.elrotor.mobile.xhnmedia.databinding.ActivityBenVideoDetailBindingImpl;

/** Resolves this module's one data-binding layout, activity_ben_video_detail, to its binding class. */
public class DataBinderMapperImpl extends DataBinderMapper {
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Null tells the caller this mapper has no binding for that layout.
    if (layoutId != R.layout.activity_ben_video_detail) {
      return null;
    }
    final Object tag = view.getTag();
    if (tag == null) {
      throw new RuntimeException("view must have a tag");
    }
    // Only the tag data binding writes on this layout's root is accepted; any other tag throws.
    if ("layout/activity_ben_video_detail_0".equals(tag)) {
      return new ActivityBenVideoDetailBindingImpl(component, view);
    }
    throw new IllegalArgumentException("The tag for activity_ben_video_detail is invalid. Received: " + tag);
  }
}
