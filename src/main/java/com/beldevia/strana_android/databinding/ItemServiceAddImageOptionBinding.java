/*
 * Binds item_service_add_image_option: a RoundRectView root holding a layout and a
 * GradientTextView. inflate builds the tree and passes it to bind. bind resolves layout, then
 * text, and throws an exception naming the first absent view, so a returned binding always has
 * both fields set.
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

public final class ItemServiceAddImageOptionBinding implements ViewBinding {
  @NonNull
  private final RoundRectView rootView;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final GradientTextView text;

  private ItemServiceAddImageOptionBinding(@NonNull RoundRectView rootView,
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
  public static ItemServiceAddImageOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemServiceAddImageOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView only when requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_service_add_image_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemServiceAddImageOptionBinding bind(@NonNull View rootView) {
    // When a lookup fails, id holds the resource id of the missing view.
    int id;
    // A null lookup breaks to the code after this block, skipping construction and keeping id at
    // the failed value.
    missingId: {
      id = 2131362544;
      LinearLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = 2131363117;
      // This id value is also used for title in the quiz bindings. Here the view under it must be
      // a GradientTextView, because the generic lookup casts at this assignment and throws
      // ClassCastException for any other class.
      GradientTextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RoundRectView.
      return new ItemServiceAddImageOptionBinding((RoundRectView) rootView, layout, text);
    }
    // Example: with layout present but text absent, id holds text's value, and the message names
    // that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
