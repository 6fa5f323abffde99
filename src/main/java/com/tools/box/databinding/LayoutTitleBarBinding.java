/*
 * Inflates or wraps layout_title_bar and holds typed references to its RelativeLayout root, a back
 * ImageView and a title TextView. The inflate overloads create the views and hand the root to
 * bind. bind finds both children by id and either builds the binding or throws naming the first
 * one missing. Callers then set the title text and back click through the fields.
 */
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

/** Binding for layout layout_title_bar, written by hand in the style of the generated ones. */
public final class LayoutTitleBarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backIv;

  @NonNull
  public final TextView titleTv;

  private LayoutTitleBarBinding(@NonNull RelativeLayout rootView, @NonNull ImageView backIv, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.backIv = backIv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTitleBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTitleBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so the returned root is the bar itself. A true attachToParent
    // then adds it to parent, which must not be null.
    View root = inflater.inflate(R.layout.layout_title_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTitleBarBinding bind(@NonNull View rootView) {
    // Looks up each required child view; if one is missing, an exception names its id.
    int id;
    // backIv is checked before titleTv. When both ids are absent, the thrown message names backIv,
    // because the break leaves id at that value.
    missingId: {
      id = R.id.backIv;
      ImageView backIv = ViewBindings.findChildViewById(rootView, id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // This cast requires the layout's top-level view to be a RelativeLayout; any other root type
      // throws ClassCastException.
      return new LayoutTitleBarBinding((RelativeLayout) rootView, backIv, titleTv);
    }
    // Resources turn the numeric id into a readable name such as com.tools.box:id/titleTv for the
    // error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
