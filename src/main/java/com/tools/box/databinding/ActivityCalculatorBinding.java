package com.tools.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tools.box.R;

/** Binding for layout activity_calculator, written by hand in the style of the generated ones. */
public final class ActivityCalculatorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button calculatorBt;

  @NonNull
  public final LayoutTitleBarBinding includeTitle;

  @NonNull
  public final LinearLayout userGenderLayout;

  @NonNull
  public final TextView userGenderText;

  @NonNull
  public final LinearLayout userHeightLayout;

  @NonNull
  public final TextView userHeightText;

  @NonNull
  public final LinearLayout userWidthLayout;

  @NonNull
  public final TextView userWidthText;

  private ActivityCalculatorBinding(@NonNull LinearLayout rootView, @NonNull Button calculatorBt, @NonNull LayoutTitleBarBinding includeTitle, @NonNull LinearLayout userGenderLayout, @NonNull TextView userGenderText, @NonNull LinearLayout userHeightLayout, @NonNull TextView userHeightText, @NonNull LinearLayout userWidthLayout, @NonNull TextView userWidthText) {
    this.rootView = rootView;
    this.calculatorBt = calculatorBt;
    this.includeTitle = includeTitle;
    this.userGenderLayout = userGenderLayout;
    this.userGenderText = userGenderText;
    this.userHeightLayout = userHeightLayout;
    this.userHeightText = userHeightText;
    this.userWidthLayout = userWidthLayout;
    this.userWidthText = userWidthText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCalculatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCalculatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_calculator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCalculatorBinding bind(@NonNull View rootView) {
    // Looks up each required child view; if one is missing, an exception names its id.
    int id;
    missingId: {
      id = R.id.calculatorBt;
      Button calculatorBt = ViewBindings.findChildViewById(rootView, id);
      if (calculatorBt == null) {
        break missingId;
      }

      id = R.id.includeTitle;
      View includeTitle = ViewBindings.findChildViewById(rootView, id);
      if (includeTitle == null) {
        break missingId;
      }
      LayoutTitleBarBinding binding_includeTitle = LayoutTitleBarBinding.bind(includeTitle);

      id = R.id.userGenderLayout;
      LinearLayout userGenderLayout = ViewBindings.findChildViewById(rootView, id);
      if (userGenderLayout == null) {
        break missingId;
      }

      id = R.id.userGenderText;
      TextView userGenderText = ViewBindings.findChildViewById(rootView, id);
      if (userGenderText == null) {
        break missingId;
      }

      id = R.id.userHeightLayout;
      LinearLayout userHeightLayout = ViewBindings.findChildViewById(rootView, id);
      if (userHeightLayout == null) {
        break missingId;
      }

      id = R.id.userHeightText;
      TextView userHeightText = ViewBindings.findChildViewById(rootView, id);
      if (userHeightText == null) {
        break missingId;
      }

      id = R.id.userWidthLayout;
      LinearLayout userWidthLayout = ViewBindings.findChildViewById(rootView, id);
      if (userWidthLayout == null) {
        break missingId;
      }

      id = R.id.userWidthText;
      TextView userWidthText = ViewBindings.findChildViewById(rootView, id);
      if (userWidthText == null) {
        break missingId;
      }

      return new ActivityCalculatorBinding((LinearLayout) rootView, calculatorBt, binding_includeTitle, userGenderLayout, userGenderText, userHeightLayout, userHeightText, userWidthLayout, userWidthText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
