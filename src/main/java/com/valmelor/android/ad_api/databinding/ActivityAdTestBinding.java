/*
 * View binding for the activity_ad_test layout: a LinearLayout root holding a FrameLayout
 * container and a load Button. Both inflate overloads inflate with attach set to false and add the
 * root to the parent themselves only when asked. They then pass the root to bind, which finds each
 * child by id and throws a NullPointerException naming the first one that is missing.
 */
package com.valmelor.android.ad_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valmelor.android.ad_api.R;
import com.valmelor.android.ad_api.StringDecoder;

public final class ActivityAdTestBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout adContenaer;

  @NonNull
  public final Button load;

  private ActivityAdTestBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout adContenaer,
      @NonNull Button load) {
    this.rootView = rootView;
    this.adContenaer = adContenaer;
    this.load = load;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAdTestBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root's layout params are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAdTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only for layout params; when attachToParent is true, parent must be
    // non-null because addView is called on it directly.
    View root = inflater.inflate(R.layout.activity_ad_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAdTestBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    // Ids are tried in order, ad_contenaer then load; id always holds the last one tried, so after
    // a break it names the missing view.
    missingId: {
      id = R.id.ad_contenaer;
      FrameLayout adContenaer = ViewBindings.findChildViewById(rootView, id);
      if (adContenaer == null) {
        break missingId;
      }

      id = R.id.load;
      Button load = ViewBindings.findChildViewById(rootView, id);
      if (load == null) {
        break missingId;
      }

      // The cast expects the layout root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new ActivityAdTestBinding((LinearLayout) rootView, adContenaer, load);
    }
    // For example, if load is absent, id is R.id.load and the message ends with that view's full
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
  }
}
