/*
 * Gives typed access to the item_service_request_image_option layout: a ConstraintLayout root
 * holding an image, a RoundRectView named imageFrame and a label. The inflate methods build the
 * tree and hand its root to bind. bind looks up the three children by id in a fixed order and
 * returns them with the root in one binding.
 */
package com.beldevia.strana_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beldevia.strana_android.R;

import io.github.florent37.shapeofview.shapes.RoundRectView;

public final class ItemServiceRequestImageOptionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final RoundRectView imageFrame;

  @NonNull
  public final TextView label;

  private ItemServiceRequestImageOptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView image, @NonNull RoundRectView imageFrame, @NonNull TextView label) {
    this.rootView = rootView;
    this.image = image;
    this.imageFrame = imageFrame;
    this.label = label;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemServiceRequestImageOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemServiceRequestImageOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root; parent only supplies layout parameters, and the
    // optional addView below does the attaching.
    View root = inflater.inflate(R.layout.item_service_request_image_option, parent, false);
    // A true attachToParent with a null parent throws on the addView call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemServiceRequestImageOptionBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run image, imageFrame, label; the first that returns null breaks out with id naming
    // it, so a layout lacking both image and label reports only the image id.
    missingId: {
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.imageFrame;
      RoundRectView imageFrame = ViewBindings.findChildViewById(rootView, id);
      if (imageFrame == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      // Reached only when all three children were found; the cast requires the root to be a
      // ConstraintLayout.
      return new ItemServiceRequestImageOptionBinding((ConstraintLayout) rootView, image, imageFrame,
          label);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
