/*
 * View binding for the layout_ad_splash_tip layout: a LinearLayout root holding a FrameLayout
 * container and a TextView tip. inflate creates the view unattached, attaches it only on request,
 * and passes it to bind. bind checks both children in turn and throws a NullPointerException
 * naming the first one that is missing.
 */
package com.valmelor.android.ad_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valmelor.android.ad_api.R;
import com.valmelor.android.ad_api.StringDecoder;

public final class LayoutAdSplashTipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout adContenaer;

  @NonNull
  public final TextView tipTv;

  private LayoutAdSplashTipBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout adContenaer, @NonNull TextView tipTv) {
    this.rootView = rootView;
    this.adContenaer = adContenaer;
    this.tipTv = tipTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAdSplashTipBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAdSplashTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent may be null only when attachToParent is false, because addView is called on it
    // otherwise.
    View root = inflater.inflate(R.layout.layout_ad_splash_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAdSplashTipBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    // Checks ad_contenaer first, then tipTv; id keeps the value of the last lookup, so a break
    // reports whichever view was not found.
    missingId: {
      id = R.id.ad_contenaer;
      FrameLayout adContenaer = ViewBindings.findChildViewById(rootView, id);
      if (adContenaer == null) {
        break missingId;
      }

      id = R.id.tipTv;
      TextView tipTv = ViewBindings.findChildViewById(rootView, id);
      if (tipTv == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new LayoutAdSplashTipBinding((LinearLayout) rootView, adContenaer, tipTv);
    }
    // For example, if tipTv is absent, id is R.id.tipTv and its full resource name is appended to
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
  }
}
