/*
 * Inflates or wraps the activity_screen_test layout and holds typed references to its FrameLayout
 * root and its single TextView. Both inflate overloads end in bind. Because the constructor is
 * private, bind is the only way to get an instance, and it either returns one with every field set
 * or throws.
 */
package com.tools.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tools.box.R;

/** Binding for layout activity_screen_test, written by hand in the style of the generated ones. */
public final class ActivityScreenTestBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView text;

  private ActivityScreenTestBinding(@NonNull FrameLayout rootView, @NonNull TextView text) {
    this.rootView = rootView;
    this.text = text;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScreenTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScreenTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always passed as false and done by hand below, so bind always receives the
    // layout's own root. Passing parent still lets layout params be built from it; attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_screen_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScreenTestBinding bind(@NonNull View rootView) {
    // Looks up each required child view; if one is missing, an exception names its id.
    int id;
    missingId: {
      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout.
      return new ActivityScreenTestBinding((FrameLayout) rootView, text);
    }
    // id still holds the id that failed, so the message ends in a name such as
    // com.tools.box:id/text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
