/*
 * Binds the views of the item_forecase_24h layout, a LinearLayout row with a status image and two
 * text views, to typed fields. inflate builds the row from its resource and passes the root to
 * bind. bind looks up the three children by id and builds the binding only when all are found;
 * otherwise it throws, naming the first one missing.
 */
package com.valmelor.android.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valmelor.android.common.PluginImageView;
import com.valmelor.android.common.R;

/** View binding of layout/item_forecase_24h.xml, written by hand in the style of the generated ones. */
public final class ItemForecase24hBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PluginImageView ivHourStatus;

  @NonNull
  public final TextView tvHour;

  @NonNull
  public final TextView tvTemp;

  /**
   * Private, so only bind creates instances, and only with all three views found.
   */
  private ItemForecase24hBinding(@NonNull LinearLayout rootView, @NonNull PluginImageView ivHourStatus, @NonNull TextView tvHour, @NonNull TextView tvTemp) {
    this.rootView = rootView;
    this.ivHourStatus = ivHourStatus;
    this.tvHour = tvHour;
    this.tvTemp = tvTemp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemForecase24hBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemForecase24hBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the row itself, which bind needs; a given parent
    // only supplies layout params.
    View root = inflater.inflate(R.layout.item_forecase_24h, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemForecase24hBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first missing one ends in an exception naming its id.
    int id;
    // A failed lookup breaks out and skips the return, leaving id on the missing view's id for the
    // message below.
    missingId: {
      id = R.id.iv_hour_status;
      PluginImageView ivHourStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivHourStatus == null) {
        break missingId;
      }

      id = R.id.tv_hour;
      TextView tvHour = ViewBindings.findChildViewById(rootView, id);
      if (tvHour == null) {
        break missingId;
      }

      id = R.id.tv_temp;
      TextView tvTemp = ViewBindings.findChildViewById(rootView, id);
      if (tvTemp == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a LinearLayout.
      return new ItemForecase24hBinding((LinearLayout) rootView, ivHourStatus, tvHour, tvTemp);
    }
    // For example, if tv_temp is missing, the first two lookups succeed, id ends as R.id.tv_temp,
    // and the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
