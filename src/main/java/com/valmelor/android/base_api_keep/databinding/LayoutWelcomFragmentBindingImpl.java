/*
 * Binds the layout once. The constructor maps the layout's views and casts the one with an id to a
 * frame layout. There are no variables or observed fields, so every binding step does nothing.
 */
package com.valmelor.android.base_api_keep.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.valmelor.android.base_api_keep.R;

/** LayoutWelcomFragmentBinding for layout_welcom_fragment: no variables, one view by id. */
public class LayoutWelcomFragmentBindingImpl extends LayoutWelcomFragmentBinding {
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Puts the ad container at index 1 of the array that mapBindings fills, 2 slots in all; the
    // constructor reads index 1 back as the FrameLayout.
    sViewsWithIds.put(R.id.ad_contenaer, 1);
  }

  public LayoutWelcomFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
  }

  private LayoutWelcomFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 0 is the count of observed local fields, which matches onFieldChange always returning
    // false.
    super(bindingComponent, root, 0, (FrameLayout) bindings[1]);
    root.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
  }
}
