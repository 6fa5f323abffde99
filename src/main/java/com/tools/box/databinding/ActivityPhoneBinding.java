package com.tools.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tools.box.R;

/** Binding for layout activity_phone, written by hand in the style of the generated ones. */
public final class ActivityPhoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btn;

  @NonNull
  public final EditText edit;

  @NonNull
  public final TextView gushu;

  @NonNull
  public final LayoutTitleBarBinding includeTitle;

  @NonNull
  public final TextView yunyingshang;

  private ActivityPhoneBinding(@NonNull LinearLayout rootView, @NonNull Button btn, @NonNull EditText edit, @NonNull TextView gushu, @NonNull LayoutTitleBarBinding includeTitle, @NonNull TextView yunyingshang) {
    this.rootView = rootView;
    this.btn = btn;
    this.edit = edit;
    this.gushu = gushu;
    this.includeTitle = includeTitle;
    this.yunyingshang = yunyingshang;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhoneBinding bind(@NonNull View rootView) {
    // Looks up each required child view; if one is missing, an exception names its id.
    int id;
    missingId: {
      id = R.id.btn;
      Button btn = ViewBindings.findChildViewById(rootView, id);
      if (btn == null) {
        break missingId;
      }

      id = R.id.edit;
      EditText edit = ViewBindings.findChildViewById(rootView, id);
      if (edit == null) {
        break missingId;
      }

      id = R.id.gushu;
      TextView gushu = ViewBindings.findChildViewById(rootView, id);
      if (gushu == null) {
        break missingId;
      }

      id = R.id.includeTitle;
      View includeTitle = ViewBindings.findChildViewById(rootView, id);
      if (includeTitle == null) {
        break missingId;
      }
      LayoutTitleBarBinding binding_includeTitle = LayoutTitleBarBinding.bind(includeTitle);

      id = R.id.yunyingshang;
      TextView yunyingshang = ViewBindings.findChildViewById(rootView, id);
      if (yunyingshang == null) {
        break missingId;
      }

      return new ActivityPhoneBinding((LinearLayout) rootView, btn, edit, gushu, binding_includeTitle, yunyingshang);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
