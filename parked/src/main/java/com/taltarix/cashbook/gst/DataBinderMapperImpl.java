/*
 * Maps layout resource ids and view tags to data-binding classes for two layouts, the GST
 * calculator fragment and its button item. getDataBinder looks the layout id up in layoutIds to
 * get a local index 1 or 2, checks the root view's tag against the expected "layout/..._0" string
 * and builds the matching binding. getLayoutId goes the other way, from tag to resource id,
 * through InnerLayoutIdLookup, and collectDependencies lists two further mappers.
 */
package com.taltarix.cashbook.gst;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import binding.FragmentGstCalculatorBinding;
import binding.ItemGstCalculatorButtonBinding;

public class DataBinderMapperImpl extends DataBinderMapper {
  // Layout resource id -> local binding index (1 or 2).
  public static final SparseIntArray layoutIds = new SparseIntArray(2);

  static {
    layoutIds.put(R.layout.fragment_gst_calculator, 1);
    layoutIds.put(R.layout.item_gst_calculator_button, 2);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.taltarix.cashbook.common.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // SparseIntArray.get returns 0 for an id it does not hold, so any layout not registered here
    // skips the branch and yields null.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        // For a registered layout, a root view without a tag throws rather than returning null.
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case 1: {
          // Example: R.layout.fragment_gst_calculator maps to index 1, and a view tagged
          // "layout/fragment_gst_calculator_0" gets a FragmentGstCalculatorBinding; any other tag
          // throws IllegalArgumentException.
          if("layout/fragment_gst_calculator_0".equals(tag)) {
            return new FragmentGstCalculatorBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_gst_calculator is invalid. Received: " + tag);
        }
        case 2: {
          if("layout/item_gst_calculator_button_0".equals(tag)) {
            return new ItemGstCalculatorButtonBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_gst_calculator_button is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // This overload returns null for every input; its only other effect is throwing when a
    // registered layout's first view has no tag.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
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
    // A null tag, or one missing from sKeys, yields 0 rather than throwing.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  public static class InnerLayoutIdLookup {
    /**
     * Keyed by the same tag strings getDataBinder compares against, so both tables must be updated
     * together when a layout is added.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(2);

    static {
      sKeys.put("layout/fragment_gst_calculator_0", R.layout.fragment_gst_calculator);
      sKeys.put("layout/item_gst_calculator_button_0", R.layout.item_gst_calculator_button);
    }
  }
}
