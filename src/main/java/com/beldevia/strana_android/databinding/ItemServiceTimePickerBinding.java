/*
 * Gives typed access to the item_service_time_picker layout, a RoundRectView root around one
 * GradientTextView; inflate builds the tree, and bind looks the text view up and returns it with
 * the root.
 */
package com.beldevia.strana_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beldevia.strana_android.R;
import com.beldevia.strana_android.views.GradientTextView;

import io.github.florent37.shapeofview.shapes.RoundRectView;

public final class ItemServiceTimePickerBinding implements ViewBinding {
  @NonNull
  private final RoundRectView rootView;

  /**
   * Filled from R.id.timeText, not from an id named text.
   */
  @NonNull
  public final GradientTextView text;

  private ItemServiceTimePickerBinding(@NonNull RoundRectView rootView,
      @NonNull GradientTextView text) {
    this.rootView = rootView;
    this.text = text;
  }

  @Override
  @NonNull
  public RoundRectView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemServiceTimePickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemServiceTimePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters here; adding to it happens below on request and
    // requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_service_time_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemServiceTimePickerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Should R.id.timeText be absent, the block is left with id still holding it and the
      // exception names it; a view of another type there fails with ClassCastException.
      id = R.id.timeText;
      GradientTextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      return new ItemServiceTimePickerBinding((RoundRectView) rootView, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
