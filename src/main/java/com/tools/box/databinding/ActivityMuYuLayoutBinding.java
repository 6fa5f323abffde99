package com.tools.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tools.box.R;

/** Binding for layout activity_mu_yu_layout, written by hand in the style of the generated ones. */
public final class ActivityMuYuLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView mainSelectImg1;

  @NonNull
  public final ImageView mainSelectImg2;

  @NonNull
  public final ImageView mainSelectImg3;

  @NonNull
  public final LinearLayout mainSelectTab1;

  @NonNull
  public final LinearLayout mainSelectTab2;

  @NonNull
  public final LinearLayout mainSelectTab3;

  @NonNull
  public final FrameLayout muyuLayout;

  private ActivityMuYuLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView mainSelectImg1, @NonNull ImageView mainSelectImg2, @NonNull ImageView mainSelectImg3, @NonNull LinearLayout mainSelectTab1, @NonNull LinearLayout mainSelectTab2, @NonNull LinearLayout mainSelectTab3, @NonNull FrameLayout muyuLayout) {
    this.rootView = rootView;
    this.mainSelectImg1 = mainSelectImg1;
    this.mainSelectImg2 = mainSelectImg2;
    this.mainSelectImg3 = mainSelectImg3;
    this.mainSelectTab1 = mainSelectTab1;
    this.mainSelectTab2 = mainSelectTab2;
    this.mainSelectTab3 = mainSelectTab3;
    this.muyuLayout = muyuLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMuYuLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMuYuLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_mu_yu_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMuYuLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child view; if one is missing, an exception names its id.
    int id;
    missingId: {
      id = R.id.mainSelectImg1;
      ImageView mainSelectImg1 = ViewBindings.findChildViewById(rootView, id);
      if (mainSelectImg1 == null) {
        break missingId;
      }

      id = R.id.mainSelectImg2;
      ImageView mainSelectImg2 = ViewBindings.findChildViewById(rootView, id);
      if (mainSelectImg2 == null) {
        break missingId;
      }

      id = R.id.mainSelectImg3;
      ImageView mainSelectImg3 = ViewBindings.findChildViewById(rootView, id);
      if (mainSelectImg3 == null) {
        break missingId;
      }

      id = R.id.mainSelectTab1;
      LinearLayout mainSelectTab1 = ViewBindings.findChildViewById(rootView, id);
      if (mainSelectTab1 == null) {
        break missingId;
      }

      id = R.id.mainSelectTab2;
      LinearLayout mainSelectTab2 = ViewBindings.findChildViewById(rootView, id);
      if (mainSelectTab2 == null) {
        break missingId;
      }

      id = R.id.mainSelectTab3;
      LinearLayout mainSelectTab3 = ViewBindings.findChildViewById(rootView, id);
      if (mainSelectTab3 == null) {
        break missingId;
      }

      id = R.id.muyu_layout;
      FrameLayout muyuLayout = ViewBindings.findChildViewById(rootView, id);
      if (muyuLayout == null) {
        break missingId;
      }

      return new ActivityMuYuLayoutBinding((LinearLayout) rootView, mainSelectImg1, mainSelectImg2, mainSelectImg3, mainSelectTab1, mainSelectTab2, mainSelectTab3, muyuLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
