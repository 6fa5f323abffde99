/*
 * Binds the item_searching layout, whose root is itself a single TextView, so the binding holds
 * that view twice: as the root and as tvCity.
 */
package com.valmelor.android.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valmelor.android.common.R;

/** View binding of layout/item_searching.xml, written by hand in the style of the generated ones. */
public final class ItemSearchingBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvCity;

  /**
   * Private; bind is the only caller.
   */
  private ItemSearchingBinding(@NonNull TextView rootView, @NonNull TextView tvCity) {
    this.rootView = rootView;
    this.tvCity = tvCity;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the TextView itself, which bind needs; parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_searching, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchingBinding bind(@NonNull View rootView) {
    // The root is the city view, so nothing is looked up and no missing-view error can occur.
    TextView tvCity = (TextView) rootView;
    // rootView and tvCity are the same object; the cast throws ClassCastException if the root is
    // not a TextView.
    return new ItemSearchingBinding((TextView) rootView, tvCity);
  }
}
