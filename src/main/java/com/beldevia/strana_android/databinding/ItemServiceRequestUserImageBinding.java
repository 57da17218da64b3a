/*
 * Gives typed access to the item_service_request_user_image layout, a RoundRectView root around
 * one ImageView; the inflate methods build the tree, and bind finds the image by R.id.userImage
 * and returns it with the root.
 */
package com.beldevia.strana_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beldevia.strana_android.R;

import io.github.florent37.shapeofview.shapes.RoundRectView;

public final class ItemServiceRequestUserImageBinding implements ViewBinding {
  @NonNull
  private final RoundRectView rootView;

  @NonNull
  public final ImageView image;

  private ItemServiceRequestUserImageBinding(@NonNull RoundRectView rootView,
      @NonNull ImageView image) {
    this.rootView = rootView;
    this.image = image;
  }

  @Override
  @NonNull
  public RoundRectView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemServiceRequestUserImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemServiceRequestUserImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the view; parent only shapes layout parameters, and addView
    // below attaches it when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_service_request_user_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemServiceRequestUserImageBinding bind(@NonNull View rootView) {
    int id;
    // A single lookup: if R.id.userImage is absent, the block is left with id still set to it, and
    // the exception names that id.
    missingId: {
      id = R.id.userImage;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // The cast requires the root to be a RoundRectView.
      return new ItemServiceRequestUserImageBinding((RoundRectView) rootView, image);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
