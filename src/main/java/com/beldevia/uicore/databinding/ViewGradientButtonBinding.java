/*
 * Holds typed references to a frame layout and a text view that are found by id under a root view.
 * inflate adds a layout into a required parent and then binds against that parent, so the parent
 * becomes the root. bind looks up each id in turn and throws with the resource name of the first
 * id it cannot find.
 */
package com.beldevia.uicore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ids.LayoutAlternativeIds;
import app.ids.ViewIds;

public final class ViewGradientButtonBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final TextView tvButtonTitle;

  private ViewGradientButtonBinding(@NonNull View rootView, @NonNull FrameLayout frameLayout,
      @NonNull TextView tvButtonTitle) {
    this.rootView = rootView;
    this.frameLayout = frameLayout;
    this.tvButtonTitle = tvButtonTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGradientButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // A parent is required because the layout is attached to it and bind then searches it.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(LayoutAlternativeIds.layoutDialog, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewGradientButtonBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup jump to the shared error path, with id still
    // holding the id that failed.
    missingId: {
      id = ViewIds.titleText;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = ViewIds.listContainer;
      TextView tvButtonTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvButtonTitle == null) {
        break missingId;
      }

      // Reached only when both lookups found their views.
      return new ViewGradientButtonBinding((View) rootView, frameLayout, tvButtonTitle);
    }
    // getResourceName supplies the readable name of the missing id for the message. It throws if
    // the id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
