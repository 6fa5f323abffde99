package com.tools.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.tools.box.R;

/** Binding for layout activity_run_layout, written by hand in the style of the generated ones. */
public final class ActivityRunLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LayoutTitleBarBinding includeTitle;

  @NonNull
  public final LottieAnimationView runAnimBottomView;

  @NonNull
  public final LottieAnimationView runAnimView;

  @NonNull
  public final TextView stepRunNum;

  private ActivityRunLayoutBinding(@NonNull LinearLayout rootView, @NonNull LayoutTitleBarBinding includeTitle, @NonNull LottieAnimationView runAnimBottomView, @NonNull LottieAnimationView runAnimView, @NonNull TextView stepRunNum) {
    this.rootView = rootView;
    this.includeTitle = includeTitle;
    this.runAnimBottomView = runAnimBottomView;
    this.runAnimView = runAnimView;
    this.stepRunNum = stepRunNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRunLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRunLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_run_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRunLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child view; if one is missing, an exception names its id.
    int id;
    missingId: {
      id = R.id.includeTitle;
      View includeTitle = ViewBindings.findChildViewById(rootView, id);
      if (includeTitle == null) {
        break missingId;
      }
      LayoutTitleBarBinding binding_includeTitle = LayoutTitleBarBinding.bind(includeTitle);

      id = R.id.runAnimBottomView;
      LottieAnimationView runAnimBottomView = ViewBindings.findChildViewById(rootView, id);
      if (runAnimBottomView == null) {
        break missingId;
      }

      id = R.id.runAnimView;
      LottieAnimationView runAnimView = ViewBindings.findChildViewById(rootView, id);
      if (runAnimView == null) {
        break missingId;
      }

      id = R.id.stepRunNum;
      TextView stepRunNum = ViewBindings.findChildViewById(rootView, id);
      if (stepRunNum == null) {
        break missingId;
      }

      return new ActivityRunLayoutBinding((LinearLayout) rootView, binding_includeTitle, runAnimBottomView, runAnimView, stepRunNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
