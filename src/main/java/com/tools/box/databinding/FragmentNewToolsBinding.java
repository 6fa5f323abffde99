/*
 * Inflates or wraps fragment_new_tools, whose root is a ScrollView, and exposes eleven required
 * child views: a banner, a LinearLayout, seven TextViews, an ImageView and a Lottie animation
 * view. Both inflate overloads funnel into bind. bind resolves every child by id and builds the
 * binding only when all of them are found, so no public field is ever null. A caller gets views
 * from these fields instead of repeating findViewById.
 */
package com.tools.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.airbnb.lottie.LottieAnimationView;
import com.tools.box.R;

/** Binding for layout fragment_new_tools, written by hand in the style of the generated ones. */
public final class FragmentNewToolsBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final BGABanner bannerGuideContent;

  @NonNull
  public final LinearLayout qrCodeLayout;

  @NonNull
  public final TextView picItem1;

  @NonNull
  public final TextView picItem2;

  @NonNull
  public final TextView picItem3;

  @NonNull
  public final TextView runNum;

  @NonNull
  public final TextView searchItem1;

  @NonNull
  public final TextView searchItem2;

  @NonNull
  public final ImageView settingIv;

  @NonNull
  public final TextView startRun;

  @NonNull
  public final LottieAnimationView startRunLoading;

  /**
   * Only bind calls this, after every lookup has succeeded. Adding a view to the layout means
   * adding a field, a parameter here and a lookup block in bind before its return, with the
   * argument order kept the same in all three.
   */
  private FragmentNewToolsBinding(@NonNull ScrollView rootView, @NonNull BGABanner bannerGuideContent, @NonNull LinearLayout qrCodeLayout, @NonNull TextView picItem1, @NonNull TextView picItem2, @NonNull TextView picItem3, @NonNull TextView runNum, @NonNull TextView searchItem1, @NonNull TextView searchItem2, @NonNull ImageView settingIv, @NonNull TextView startRun, @NonNull LottieAnimationView startRunLoading) {
    this.rootView = rootView;
    this.bannerGuideContent = bannerGuideContent;
    this.qrCodeLayout = qrCodeLayout;
    this.picItem1 = picItem1;
    this.picItem2 = picItem2;
    this.picItem3 = picItem3;
    this.runNum = runNum;
    this.searchItem1 = searchItem1;
    this.searchItem2 = searchItem2;
    this.settingIv = settingIv;
    this.startRun = startRun;
    this.startRunLoading = startRunLoading;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewToolsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewToolsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and added below only on request, so bind always gets the
    // layout root itself. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_new_tools, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewToolsBinding bind(@NonNull View rootView) {
    // Looks up each required child view; if one is missing, an exception names its id.
    int id;
    // Lookups run in field order, and the first null breaks out of this labelled block past the
    // return to the throw. If runNum and startRun were both absent, only runNum would be named.
    missingId: {
      id = R.id.bannerGuideContent;
      BGABanner bannerGuideContent = ViewBindings.findChildViewById(rootView, id);
      if (bannerGuideContent == null) {
        break missingId;
      }

      id = R.id.qrCodeLayout;
      LinearLayout qrCodeLayout = ViewBindings.findChildViewById(rootView, id);
      if (qrCodeLayout == null) {
        break missingId;
      }

      id = R.id.picItem1;
      TextView picItem1 = ViewBindings.findChildViewById(rootView, id);
      if (picItem1 == null) {
        break missingId;
      }

      id = R.id.picItem2;
      TextView picItem2 = ViewBindings.findChildViewById(rootView, id);
      if (picItem2 == null) {
        break missingId;
      }

      id = R.id.picItem3;
      TextView picItem3 = ViewBindings.findChildViewById(rootView, id);
      if (picItem3 == null) {
        break missingId;
      }

      id = R.id.runNum;
      TextView runNum = ViewBindings.findChildViewById(rootView, id);
      if (runNum == null) {
        break missingId;
      }

      id = R.id.searchItem1;
      TextView searchItem1 = ViewBindings.findChildViewById(rootView, id);
      if (searchItem1 == null) {
        break missingId;
      }

      id = R.id.searchItem2;
      TextView searchItem2 = ViewBindings.findChildViewById(rootView, id);
      if (searchItem2 == null) {
        break missingId;
      }

      id = R.id.settingIv;
      ImageView settingIv = ViewBindings.findChildViewById(rootView, id);
      if (settingIv == null) {
        break missingId;
      }

      id = R.id.startRun;
      TextView startRun = ViewBindings.findChildViewById(rootView, id);
      if (startRun == null) {
        break missingId;
      }

      id = R.id.startRunLoading;
      LottieAnimationView startRunLoading = ViewBindings.findChildViewById(rootView, id);
      if (startRunLoading == null) {
        break missingId;
      }

      // The root is cast to ScrollView, so a layout whose top view is anything else fails here
      // with a ClassCastException rather than at the lookups.
      return new FragmentNewToolsBinding((ScrollView) rootView, bannerGuideContent, qrCodeLayout, picItem1, picItem2, picItem3, runNum, searchItem1, searchItem2, settingIv, startRun, startRunLoading);
    }
    // id is left at the failing lookup's value. getResourceName turns it into package:type/entry
    // form, such as com.tools.box:id/runNum, for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
