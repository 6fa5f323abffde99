/*
 * View binding for the activity_inter_ad layout: a FrameLayout root with one FrameLayout child,
 * adviewSplash. inflate builds the view without attaching it, adds it to the parent only on
 * request, and then calls bind, which looks up the child and wraps both views.
 */
package com.valmelor.android.ad_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valmelor.android.ad_api.R;
import com.valmelor.android.ad_api.StringDecoder;

public final class ActivityInterAdBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout adviewSplash;

  private ActivityInterAdBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout adviewSplash) {
    this.rootView = rootView;
    this.adviewSplash = adviewSplash;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInterAdBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInterAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null because the next step calls addView on
    // it.
    View root = inflater.inflate(R.layout.activity_inter_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInterAdBinding bind(@NonNull View rootView) {
    // There is only one child, so its id is checked directly without a labeled block, and a
    // missing view is reported by resource name.
    int id = R.id.adview_splash;
    FrameLayout adviewSplash = ViewBindings.findChildViewById(rootView, id);
    if (adviewSplash == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
    }

    // The root must be a FrameLayout or this cast throws ClassCastException.
    return new ActivityInterAdBinding((FrameLayout) rootView, adviewSplash);
  }
}
