/*
 * Binds item_service_add_video_option with the same shape as the image-option binding: a
 * RoundRectView root, a layout and a GradientTextView text. bind resolves layout and then text by
 * id, building the binding only if both are found and otherwise throwing an exception that names
 * the first one missing.
 */
package com.beldevia.strana_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.beldevia.strana_android.R;
import com.beldevia.strana_android.views.GradientTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.github.florent37.shapeofview.shapes.RoundRectView;

public final class ItemServiceAddVideoOptionBinding implements ViewBinding {
  @NonNull
  private final RoundRectView rootView;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final GradientTextView text;

  private ItemServiceAddVideoOptionBinding(@NonNull RoundRectView rootView,
      @NonNull LinearLayout layout, @NonNull GradientTextView text) {
    this.rootView = rootView;
    this.layout = layout;
    this.text = text;
  }

  @Override
  @NonNull
  public RoundRectView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemServiceAddVideoOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemServiceAddVideoOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The addView below needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_service_add_video_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemServiceAddVideoOptionBinding bind(@NonNull View rootView) {
    // When a lookup fails, id holds the resource id of the missing view.
    int id;
    missingId: {
      // Lookups run in this order, so with layout missing, text is never searched and only layout
      // appears in the message.
      id = 2131362544;
      LinearLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = 2131363117;
      // The GradientTextView type is checked only by the cast at this assignment, so a different
      // view class under this id throws ClassCastException rather than reaching the missing-view
      // message.
      GradientTextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // The root must be a RoundRectView for this cast.
      return new ItemServiceAddVideoOptionBinding((RoundRectView) rootView, layout, text);
    }
    // On failure id holds the value that broke out, which resolves to its resource name; an id not
    // in the resources throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
