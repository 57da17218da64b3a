/*
 * Gives typed access to the item_service_request_manager layout under a ConstraintLayout root: a
 * Barrier, an image and its RoundRectView frame, and two text views. Both inflate methods end in
 * bind. bind finds the five children by id in a fixed order and returns one binding holding them
 * with the root, or throws naming the first id not found.
 */
package com.beldevia.strana_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beldevia.strana_android.R;

import io.github.florent37.shapeofview.shapes.RoundRectView;

public final class ItemServiceRequestManagerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The Barrier is a ConstraintLayout helper that lines up against the edge of the views it
   * references; it draws nothing itself.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final ImageView image;

  @NonNull
  public final RoundRectView frame;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  private ItemServiceRequestManagerBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrier, @NonNull ImageView image, @NonNull RoundRectView frame,
      @NonNull TextView firstText, @NonNull TextView secondText) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.image = image;
    this.frame = frame;
    this.firstText = firstText;
    this.secondText = secondText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemServiceRequestManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemServiceRequestManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout parameters that fit parent;
    // attaching, when asked, is done by addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_service_request_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemServiceRequestManagerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      // The fields do not share the ids' names here: image comes from R.id.managerImage and frame
      // from R.id.managerFrame, so renaming either id in the layout changes these lookups, not the
      // field names.
      id = R.id.managerImage;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.managerFrame;
      RoundRectView frame = ViewBindings.findChildViewById(rootView, id);
      if (frame == null) {
        break missingId;
      }

      id = R.id.firstText;
      TextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.secondText;
      TextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      return new ItemServiceRequestManagerBinding((ConstraintLayout) rootView, barrier, image, frame,
          firstText, secondText);
    }
    // id holds the lookup that failed, so getResourceName turns it into the readable resource name
    // carried by the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
