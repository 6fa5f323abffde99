package com.tools.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tools.box.R;

/** Binding for layout activity_muyu, written by hand in the style of the generated ones. */
public final class ActivityMuyuBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivMuyu;

  @NonNull
  public final TextView tvAccount;

  @NonNull
  public final TextView tvClear;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvSetting;

  @NonNull
  public final TextView tvShow;

  private ActivityMuyuBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivMuyu, @NonNull TextView tvAccount, @NonNull TextView tvClear, @NonNull TextView tvMore, @NonNull TextView tvSetting, @NonNull TextView tvShow) {
    this.rootView = rootView;
    this.ivMuyu = ivMuyu;
    this.tvAccount = tvAccount;
    this.tvClear = tvClear;
    this.tvMore = tvMore;
    this.tvSetting = tvSetting;
    this.tvShow = tvShow;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMuyuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMuyuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_muyu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMuyuBinding bind(@NonNull View rootView) {
    // Looks up each required child view; if one is missing, an exception names its id.
    int id;
    missingId: {
      id = R.id.ivMuyu;
      ImageView ivMuyu = ViewBindings.findChildViewById(rootView, id);
      if (ivMuyu == null) {
        break missingId;
      }

      id = R.id.tvAccount;
      TextView tvAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvAccount == null) {
        break missingId;
      }

      id = R.id.tvClear;
      TextView tvClear = ViewBindings.findChildViewById(rootView, id);
      if (tvClear == null) {
        break missingId;
      }

      id = R.id.tvMore;
      TextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tvSetting;
      TextView tvSetting = ViewBindings.findChildViewById(rootView, id);
      if (tvSetting == null) {
        break missingId;
      }

      id = R.id.tvShow;
      TextView tvShow = ViewBindings.findChildViewById(rootView, id);
      if (tvShow == null) {
        break missingId;
      }

      return new ActivityMuyuBinding((RelativeLayout) rootView, ivMuyu, tvAccount, tvClear, tvMore, tvSetting, tvShow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
