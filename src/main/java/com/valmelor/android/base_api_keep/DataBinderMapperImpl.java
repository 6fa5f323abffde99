/*
 * Maps layout ids and binding tags to generated data-binding classes for this module. A static
 * table turns the one known layout into a local type number. getDataBinder checks the view's tag
 * against an expected tag before it builds LayoutWelcomFragmentBindingImpl. collectDependencies
 * lists further mappers so the data-binding runtime can consult them as well. The reverse lookups,
 * from tag to layout id and from BR id to name, go through nested holder classes that are
 * initialized only on first use.
 */
package com.valmelor.android.base_api_keep;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valmelor.android.base_api_keep.databinding.LayoutWelcomFragmentBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int WELCOM_FRAGMENT_TYPE = 1;

  /**
   * Any layout id missing from this map reads back as 0, which both getDataBinder overloads treat
   * as not handled here.
   */
  private static final SparseIntArray layoutIdMap = new SparseIntArray(1);

  static {
    layoutIdMap.put(R.layout.layout_welcom_fragment, WELCOM_FRAGMENT_TYPE);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    final ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // The list includes a new instance of this same class alongside the other modules' mappers.
    result.add(new com.valmelor.android.base_api_keep.DataBinderMapperImpl());
    result.add(new com.valmelor.android.ad_api.DataBinderMapperImpl());
    result.add(new com.valmelor.android.common.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = layoutIdMap.get(layoutId);
    // For example, an id from another module reads back 0, so the method falls through and returns
    // null.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        // A layout known here but inflated without a tag cannot be matched, so it fails instead of
        // returning null.
        throw new RuntimeException(StringDecryptor.decrypt("", ""));
      }
      switch(localizedLayoutId) {
        case  WELCOM_FRAGMENT_TYPE: {
          // Only an exact tag match builds the binding; any other tag throws, with the tag
          // appended to the message.
          if(StringDecryptor.decrypt("", "").equals(tag)) {
            return new LayoutWelcomFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringDecryptor.decrypt("", "") + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // This overload never builds a binding: it returns null for null or empty input and, for a
    // known layout, only checks that the first view carries a tag.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIdMap.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException(StringDecryptor.decrypt("", ""));
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // An unknown tag gives 0, the same not-found value that layoutIdMap uses.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for any id other than 0, the only key stored.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, StringDecryptor.decrypt("", ""));
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(1);

    static {
      sKeys.put(StringDecryptor.decrypt("", ""), R.layout.layout_welcom_fragment);
    }
  }
}
