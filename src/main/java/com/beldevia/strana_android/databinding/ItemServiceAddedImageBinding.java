/*
 * Binds item_service_added_image: a RoundRectView root with three required descendants, image,
 * roundRect and frame. inflate builds the tree and calls bind. bind looks them up in that order,
 * and unlike ItemRateServiceBinding, roundRect here is a separate descendant found by id and not
 * the root. A missing view produces an exception naming its resource.
 */
package com.beldevia.strana_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.beldevia.strana_android.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.github.florent37.shapeofview.shapes.RoundRectView;

public final class ItemServiceAddedImageBinding implements ViewBinding {
  @NonNull
  private final RoundRectView rootView;

  @NonNull
  public final ImageView image;

  /**
   * This is a RoundRectView nested inside the root, distinct from rootView even though both have
   * the same class.
   */
  @NonNull
  public final RoundRectView roundRect;

  @NonNull
  public final FrameLayout frame;

  private ItemServiceAddedImageBinding(@NonNull RoundRectView rootView, @NonNull ImageView image,
      @NonNull RoundRectView roundRect, @NonNull FrameLayout frame) {
    this.rootView = rootView;
    this.image = image;
    this.roundRect = roundRect;
    this.frame = frame;
  }

  @Override
  @NonNull
  public RoundRectView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemServiceAddedImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemServiceAddedImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // addView attaches only when asked, and that path requires a non-null parent.
    View root = inflater.inflate(R.layout.item_service_added_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemServiceAddedImageBinding bind(@NonNull View rootView) {
    // When a lookup fails, id holds the resource id of the missing view.
    int id;
    // Any null lookup breaks out of this block, skipping the constructor and keeping id at the
    // failed value.
    missingId: {
      id = 2131362489;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = 2131362794;
      // Example: if image is found but this lookup returns null, id holds roundRect's value, so
      // the message names it and frame is not searched.
      RoundRectView roundRect = ViewBindings.findChildViewById(rootView, id);
      if (roundRect == null) {
        break missingId;
      }

      id = 2131363193;
      // The FrameLayout type is enforced only by the cast at this assignment.
      FrameLayout frame = ViewBindings.findChildViewById(rootView, id);
      if (frame == null) {
        break missingId;
      }

      // The root cast requires a RoundRectView and throws ClassCastException otherwise.
      return new ItemServiceAddedImageBinding((RoundRectView) rootView, image, roundRect, frame);
    }
    // getResourceName throws Resources.NotFoundException when the id is not present in the app's
    // resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
