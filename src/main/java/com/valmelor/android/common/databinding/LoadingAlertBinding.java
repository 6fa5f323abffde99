/*
 * Wraps the loading_alert layout, a RelativeLayout root holding one ImageView, rightCha. inflate
 * loads the layout and hands the root to bind, which looks up the image and builds the binding, or
 * throws a NullPointerException naming the missing id.
 */
package com.valmelor.android.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valmelor.android.common.R;
import com.valmelor.android.ad_api.StringDecoder;

public final class LoadingAlertBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView rightCha;

  private LoadingAlertBinding(@NonNull RelativeLayout rootView, @NonNull ImageView rightCha) {
    this.rootView = rootView;
    this.rightCha = rightCha;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadingAlertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadingAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that bind receives the layout's root; parent, which must be
    // non-null when attachToParent is true, gets the view added manually.
    View root = inflater.inflate(R.layout.loading_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadingAlertBinding bind(@NonNull View rootView) {
    // Looks up the required child view; if it is missing, an exception names its id.
    int id;
    // Breaking out skips the return and falls through to the error path with id still set to
    // rightCha's id.
    missingId: {
      id = R.id.rightCha;
      ImageView rightCha = ViewBindings.findChildViewById(rootView, id);
      if (rightCha == null) {
        break missingId;
      }

      return new LoadingAlertBinding((RelativeLayout) rootView, rightCha);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
  }
}
