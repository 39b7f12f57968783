/*
 * Maps layout resource ids and root-view tags to the generated binding classes for this module's
 * three layouts. getDataBinder first turns the resource id into a local constant through
 * INTERNAL_LAYOUT_ID_LOOKUP, then checks the root view's tag string before building the matching
 * Impl class. getLayoutId goes the other way, from tag string to resource id, through
 * InnerLayoutIdLookup. convertBrIdToString names binding variables through InnerBrLookup. For
 * layouts it does not own, the mapper returns null or 0, and collectDependencies lists the mappers
 * of the other modules.
 */
package com.evnedor.wxhn.activity;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evnedor.wxhn.activity.databinding.ActivityBenDetailBindingImpl;
import com.evnedor.wxhn.activity.databinding.ActivityWitnessSubmitBenBindingImpl;
import com.evnedor.wxhn.activity.databinding.FragmentBenKePersonalBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 can mean
   * "not one of this module's layouts".
   */
  public static final int LAYOUT_ACTIVITYBENDETAIL = 1;
  public static final int LAYOUT_ACTIVITYWITNESSSUBMITBEN = 2;
  public static final int LAYOUT_FRAGMENTBENKEPERSONAL = 3;
  /**
   * Keyed by R.layout resource id and valued by the local constants above. It is filled once in
   * the static block, before any lookup can run.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(3);
  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ben_detail, LAYOUT_ACTIVITYBENDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_witness_submit_ben, LAYOUT_ACTIVITYWITNESSSUBMITBEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ben_ke_personal, LAYOUT_FRAGMENTBENKEPERSONAL);
  }
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.activity_ben_detail gives 1 and goes to the first case, while any
    // layout id not in the table gives 0 and falls through to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // A layout this module owns must have a tag on its root view. A missing tag throws
      // RuntimeException, and a tag that differs from the expected string throws
      // IllegalArgumentException in the case below, so neither case returns null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYBENDETAIL: {
          if ("layout/activity_ben_detail_0".equals(tag)) {
            return new ActivityBenDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_ben_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWITNESSSUBMITBEN: {
          if ("layout/activity_witness_submit_ben_0".equals(tag)) {
            return new ActivityWitnessSubmitBenBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_witness_submit_ben is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBENKEPERSONAL: {
          if ("layout/fragment_ben_ke_personal_0".equals(tag)) {
            return new FragmentBenKePersonalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_ben_ke_personal is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // A null or empty array returns null before any lookup is done.
    if(views == null || views.length == 0) {
      return null;
    }
    // This overload builds no binding for any layout. A known layout whose first view has no tag
    // throws, and every other path returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag and an unknown tag both give 0. For example, "layout/activity_ben_detail_0" gives
    // R.layout.activity_ben_detail.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Ids outside 0..3 give null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Each entry is another module's generated mapper. The list is sized for exactly the fifteen
    // entries added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(15);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new cn.com.elrotor.composebase.DataBinderMapperImpl());
    result.add(new cn.com.elrotor.loginutil.DataBinderMapperImpl());
    result.add(new cn.com.elrotor.mobile.base.DataBinderMapperImpl());
    result.add(new cn.com.elrotor.mobile.common.DataBinderMapperImpl());
    result.add(new cn.com.elrotor.mobile.speech.DataBinderMapperImpl());
    result.add(new cn.com.elrotor.mobile.video.DataBinderMapperImpl());
    result.add(new cn.com.elrotor.mobile.xhnmedia.DataBinderMapperImpl());
    result.add(new cn.com.elrotor.mobile.xhnmessage.DataBinderMapperImpl());
    result.add(new cn.com.elrotor.mobile.xhnnews.DataBinderMapperImpl());
    result.add(new cn.com.elrotor.mobile.xhnsearch.DataBinderMapperImpl());
    result.add(new cn.com.elrotor.mobile.zhengwu.DataBinderMapperImpl());
    result.add(new com.evnedor.wxhn.gaodemap.DataBinderMapperImpl());
    result.add(new com.evnedor.wxhn.newslist.DataBinderMapperImpl());
    result.add(new com.voc.xhn.social_sdk_library.DataBinderMapperImpl());
    return result;
  }

  /**
   * Turns binding-variable ids into their names. Index 0, "_all", is the entry for every variable
   * at once.
   */
  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(3);
    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "commonBottomViewModel");
      sKeys.put(2, "viewModel");
      sKeys.put(3, "item");
    }
  }

  /**
   * Tag strings to R.layout ids, used by getLayoutId. Each key must match the tag string that
   * getDataBinder checks for the same layout, or that layout can be bound but not looked up by
   * tag.
   */
  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(3);
    static {
      sKeys.put("layout/activity_ben_detail_0", R.layout.activity_ben_detail);
      sKeys.put("layout/activity_witness_submit_ben_0", R.layout.activity_witness_submit_ben);
      sKeys.put("layout/fragment_ben_ke_personal_0", R.layout.fragment_ben_ke_personal);
    }
  }
}
