/*
 * Binds the views of the item_forecast_7 layout to typed fields. The layout is a LinearLayout row
 * holding a PluginImageView, a TempChart and three text views. inflate builds the row from its
 * resource and passes the root to bind. bind looks up each child by id and returns a binding only
 * when all five are found; otherwise it throws, naming the first id it could not find. Callers of
 * bind must pass a LinearLayout root, since bind casts to it.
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
import com.valmelor.android.common.TempChart;

/** View binding of layout/item_forecast_7.xml, written by hand in the style of the generated ones. */
public final class ItemForecast7Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PluginImageView ivDay;

  @NonNull
  public final TempChart tempChart;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDayDesc;

  @NonNull
  public final TextView tvWeek;

  /**
   * Private, so instances come only from bind, each holding all five views.
   */
  private ItemForecast7Binding(@NonNull LinearLayout rootView, @NonNull PluginImageView ivDay, @NonNull TempChart tempChart, @NonNull TextView tvDate, @NonNull TextView tvDayDesc, @NonNull TextView tvWeek) {
    this.rootView = rootView;
    this.ivDay = ivDay;
    this.tempChart = tempChart;
    this.tvDate = tvDate;
    this.tvDayDesc = tvDayDesc;
    this.tvWeek = tvWeek;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemForecast7Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemForecast7Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the row's own root, which bind needs; a given parent
    // only supplies layout params.
    View root = inflater.inflate(R.layout.item_forecast_7, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemForecast7Binding bind(@NonNull View rootView) {
    // Looks up every required child view; the first missing one ends in an exception naming its id.
    int id;
    // Each failed lookup breaks out of this block, skipping the return, so id still names the view
    // that was not found.
    missingId: {
      id = R.id.iv_day;
      PluginImageView ivDay = ViewBindings.findChildViewById(rootView, id);
      if (ivDay == null) {
        break missingId;
      }

      id = R.id.temp_chart;
      // The lookup is typed by the variable, so a view under temp_chart that is not a TempChart
      // fails with ClassCastException rather than the missing-view message.
      TempChart tempChart = ViewBindings.findChildViewById(rootView, id);
      if (tempChart == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_day_desc;
      TextView tvDayDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDayDesc == null) {
        break missingId;
      }

      id = R.id.tv_week;
      TextView tvWeek = ViewBindings.findChildViewById(rootView, id);
      if (tvWeek == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a LinearLayout.
      return new ItemForecast7Binding((LinearLayout) rootView, ivDay, tempChart, tvDate, tvDayDesc, tvWeek);
    }
    // For example, with tv_day_desc absent, lookups stop there, id is R.id.tv_day_desc, and the
    // message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
