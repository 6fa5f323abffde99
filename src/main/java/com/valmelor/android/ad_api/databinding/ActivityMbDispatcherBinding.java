/*
 * View binding for the activity_mb_dispatcher layout: a FrameLayout root holding one FrameLayout,
 * adContentView. inflate creates the view unattached, adds it to the parent only when asked, and
 * passes it to bind, which finds the child by id or throws a NullPointerException naming it.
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

public final class ActivityMbDispatcherBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout adContentView;

  private ActivityMbDispatcherBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout adContentView) {
    this.rootView = rootView;
    this.adContentView = adContentView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMbDispatcherBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMbDispatcherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately below, so parent may be null only when attachToParent is false.
    View root = inflater.inflate(R.layout.activity_mb_dispatcher, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMbDispatcherBinding bind(@NonNull View rootView) {
    // The id is kept in a local so the failure message can name the exact resource that was not
    // found.
    int id = R.id.adContentView;
    FrameLayout adContentView = ViewBindings.findChildViewById(rootView, id);
    if (adContentView == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
    }

    // A root that is not a FrameLayout fails here with ClassCastException, not with the
    // NullPointerException above.
    return new ActivityMbDispatcherBinding((FrameLayout) rootView, adContentView);
  }
}
