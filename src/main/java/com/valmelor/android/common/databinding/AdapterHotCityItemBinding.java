/*
 * Binds the hot-city item layout, whose root LinearLayout is itself exposed as hotCityLayout
 * alongside one TextView. inflate creates the item and delegates to bind, which resolves only the
 * text view by id and throws a NullPointerException naming it when it is absent.
 */
package com.valmelor.android.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valmelor.android.common.R;
import com.valmelor.android.ad_api.StringDecoder;

public final class AdapterHotCityItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as the root: bind assigns the cast root to this field instead of looking it up by
   * id.
   */
  @NonNull
  public final LinearLayout hotCityLayout;

  @NonNull
  public final TextView tvCityName;

  private AdapterHotCityItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout hotCityLayout, @NonNull TextView tvCityName) {
    this.rootView = rootView;
    this.hotCityLayout = hotCityLayout;
    this.tvCityName = tvCityName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterHotCityItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterHotCityItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets the inflater derive layout params from it
    // without adding the view, so bind still receives the item root.
    View root = inflater.inflate(R.layout.adapter_hot_city_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterHotCityItemBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported in the exception.
    LinearLayout hotCityLayout = (LinearLayout) rootView;

    // By this point the root has already been cast for hotCityLayout, so a root that is not a
    // LinearLayout throws ClassCastException before any id lookup runs.
    int id;
    missingId: {
      id = R.id.tv_city_name;
      TextView tvCityName = ViewBindings.findChildViewById(rootView, id);
      if (tvCityName == null) {
        break missingId;
      }

      return new AdapterHotCityItemBinding((LinearLayout) rootView, hotCityLayout, tvCityName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
  }
}
