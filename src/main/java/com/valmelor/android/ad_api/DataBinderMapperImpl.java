/*
 * Data binding mapper for a module with no layouts of its own. The view-type table and layout-id
 * map are empty, so getLayoutId returns 0 for every tag and both getDataBinder overloads return
 * null. collectDependencies lists the base adapters mapper, this module's mapper and the common
 * module's mapper so the framework searches them as well.
 */
package com.valmelor.android.ad_api;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  private static final SparseIntArray viewTypes = new SparseIntArray(0);

  public DataBinderMapperImpl() {
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.valmelor.android.ad_api.DataBinderMapperImpl());
    result.add(new com.valmelor.android.common.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // viewTypes is empty, so get yields the default 0; the tag check is skipped and the method
    // falls through to null.
    int localizedLayoutId = viewTypes.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException(StringDecoder.decode("", ""));
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutIdMap.layoutIds.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] view, int layoutId) {
    // A null or empty array returns here, before view[0] is read.
    if(view == null || view.length == 0) {
      return null;
    }
    int localizedLayoutId = viewTypes.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view[0].getTag();
      if(tag == null) {
        throw new RuntimeException(StringDecoder.decode("", ""));
      }
    }
    return null;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for any id other than 0, because the static block stores only key 0.
    String tmpVal = IdNameMap.idNames.get(localId);
    return tmpVal;
  }

  private static class IdNameMap {

    static final SparseArray<String> idNames = new SparseArray<String>(1);

    static {
      idNames.put(0, StringDecoder.decode("", ""));
    }
  }

  private static class LayoutIdMap {

    static final HashMap<String, Integer> layoutIds = new HashMap<String, Integer>(0);

  }

}
