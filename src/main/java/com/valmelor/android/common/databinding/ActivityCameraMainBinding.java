/*
 * Binds the camera screen layout: a FrameLayout root holding a CameraX PreviewView, a
 * FocusImageView, two SeekBars, several image buttons, a back image and a plain View. inflate
 * creates the layout unattached and passes its root to bind, which resolves the ten children by id
 * in a fixed order and returns a binding only when all of them exist. The first missing id ends
 * the lookup and is reported by resource name in a NullPointerException. A view of an unexpected
 * class fails with ClassCastException instead.
 */
package com.valmelor.android.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valmelor.android.camera.view.FocusImageView;
import com.valmelor.android.common.R;
import com.valmelor.android.ad_api.StringDecoder;

public final class ActivityCameraMainBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView back;

  /**
   * Kept as a plain View, so any view class at box_prediction satisfies the binding.
   */
  @NonNull
  public final View boxPrediction;

  @NonNull
  public final ImageButton cameraCaptureButton;

  @NonNull
  public final ImageButton cameraSwitchButton;

  @NonNull
  public final ImageButton flashSwitchButton;

  /**
   * Typed as the project's FocusImageView, so the layout must declare that class or a subclass at
   * focus_view, or bind fails with ClassCastException.
   */
  @NonNull
  public final FocusImageView focusView;

  @NonNull
  public final SeekBar lightZoom;

  @NonNull
  public final SeekBar linearZoom;

  @NonNull
  public final ImageButton photoViewButton;

  @NonNull
  public final PreviewView viewFinder;

  private ActivityCameraMainBinding(@NonNull FrameLayout rootView, @NonNull ImageView back,
      @NonNull View boxPrediction, @NonNull ImageButton cameraCaptureButton,
      @NonNull ImageButton cameraSwitchButton, @NonNull ImageButton flashSwitchButton,
      @NonNull FocusImageView focusView, @NonNull SeekBar lightZoom, @NonNull SeekBar linearZoom,
      @NonNull ImageButton photoViewButton, @NonNull PreviewView viewFinder) {
    this.rootView = rootView;
    this.back = back;
    this.boxPrediction = boxPrediction;
    this.cameraCaptureButton = cameraCaptureButton;
    this.cameraSwitchButton = cameraSwitchButton;
    this.flashSwitchButton = flashSwitchButton;
    this.focusView = focusView;
    this.lightZoom = lightZoom;
    this.linearZoom = linearZoom;
    this.photoViewButton = photoViewButton;
    this.viewFinder = viewFinder;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent and no attachment, so placing getRoot() in the view hierarchy
   * is left to the caller.
   */
  @NonNull
  public static ActivityCameraMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCameraMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied here rather than passed to the inflater, so bind receives the
    // inflated root and not the parent, which the inflater would return if it attached.
    View root = inflater.inflate(R.layout.activity_camera_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCameraMainBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported in the exception.
    int id;
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.box_prediction;
      // No type narrower than View is required here, so this lookup can fail only when the id is
      // absent.
      View boxPrediction = ViewBindings.findChildViewById(rootView, id);
      if (boxPrediction == null) {
        break missingId;
      }

      id = R.id.camera_capture_button;
      ImageButton cameraCaptureButton = ViewBindings.findChildViewById(rootView, id);
      if (cameraCaptureButton == null) {
        break missingId;
      }

      id = R.id.camera_switch_button;
      ImageButton cameraSwitchButton = ViewBindings.findChildViewById(rootView, id);
      if (cameraSwitchButton == null) {
        break missingId;
      }

      id = R.id.flash_switch_button;
      ImageButton flashSwitchButton = ViewBindings.findChildViewById(rootView, id);
      if (flashSwitchButton == null) {
        break missingId;
      }

      id = R.id.focus_view;
      // The generic lookup is cast to FocusImageView on assignment, which is where a mismatched
      // layout class would throw.
      FocusImageView focusView = ViewBindings.findChildViewById(rootView, id);
      if (focusView == null) {
        break missingId;
      }

      id = R.id.light_zoom;
      SeekBar lightZoom = ViewBindings.findChildViewById(rootView, id);
      if (lightZoom == null) {
        break missingId;
      }

      id = R.id.linear_zoom;
      SeekBar linearZoom = ViewBindings.findChildViewById(rootView, id);
      if (linearZoom == null) {
        break missingId;
      }

      id = R.id.photo_view_button;
      ImageButton photoViewButton = ViewBindings.findChildViewById(rootView, id);
      if (photoViewButton == null) {
        break missingId;
      }

      id = R.id.viewFinder;
      PreviewView viewFinder = ViewBindings.findChildViewById(rootView, id);
      if (viewFinder == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so a layout with another root type throws
      // ClassCastException here, after all children were found.
      return new ActivityCameraMainBinding((FrameLayout) rootView, back, boxPrediction,
          cameraCaptureButton, cameraSwitchButton, flashSwitchButton, focusView, lightZoom,
          linearZoom, photoViewButton, viewFinder);
    }
    // id still holds the failed lookup. Example: if light_zoom is absent, the first six lookups
    // succeed and the seventh breaks out, so the message ends with light_zoom's resource name and
    // linear_zoom and later views are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
  }
}
