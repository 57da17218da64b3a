/*
 * Gives typed access to the item_service_request_product layout under a ConstraintLayout root: an
 * image in a RoundRectView frame, plus title and price text views. The inflate methods build the
 * tree and pass its root to bind, which resolves the four children by id in turn and returns them
 * with the root in a single binding.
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

public final class ItemServiceRequestProductBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final RoundRectView frame;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView price;

  private ItemServiceRequestProductBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView image, @NonNull RoundRectView frame, @NonNull TextView title,
      @NonNull TextView price) {
    this.rootView = rootView;
    this.image = image;
    this.frame = frame;
    this.title = title;
    this.price = price;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemServiceRequestProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemServiceRequestProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given only so the inflater can build matching layout parameters; the view is
    // attached below, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.item_service_request_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemServiceRequestProductBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first null: if price alone is absent, the first three succeed and id
    // ends as R.id.price for the message.
    missingId: {
      // image and frame are read from R.id.productImage and R.id.productFrame, while title and
      // price use ids of the same name.
      id = R.id.productImage;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.productFrame;
      RoundRectView frame = ViewBindings.findChildViewById(rootView, id);
      if (frame == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      return new ItemServiceRequestProductBinding((ConstraintLayout) rootView, image, frame, title,
          price);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
