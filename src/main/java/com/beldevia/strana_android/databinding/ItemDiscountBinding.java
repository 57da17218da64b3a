/*
 * Holds typed references to the views of the item_discount layout: a ConstraintLayout root with a
 * button, an image, a rounded container, title and subtitle texts and two spacer views. Callers
 * either get a binding from one of the inflate overloads, which both end in bind, or pass an
 * already inflated root to bind directly. bind looks up each required child by id in a fixed
 * order. It either builds the binding or throws a NullPointerException naming the first id it
 * could not find.
 */
package com.beldevia.strana_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.beldevia.strana_android.R;

import io.github.florent37.shapeofview.shapes.RoundRectView;

public final class ItemDiscountBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton button;

  @NonNull
  public final RoundRectView container;

  @NonNull
  public final View bottomSpacer;

  @NonNull
  public final ShapeableImageView image;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final View topSpacer;

  @NonNull
  public final TextView titleText;

  /**
   * Arguments are positional and several share a type (two TextViews, two Views). Swapping
   * subtitleText and titleText, or topSpacer and bottomSpacer, in a call would still compile but
   * bind the wrong views; bind passes them in exactly this order.
   */
  private ItemDiscountBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton button,
      @NonNull ShapeableImageView image, @NonNull RoundRectView container,
      @NonNull TextView subtitleText, @NonNull TextView titleText, @NonNull View topSpacer,
      @NonNull View bottomSpacer) {
    this.rootView = rootView;
    this.button = button;
    this.container = container;
    this.bottomSpacer = bottomSpacer;
    this.image = image;
    this.subtitleText = subtitleText;
    this.topSpacer = topSpacer;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDiscountBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a container and is not attached
    // anywhere.
    return ItemDiscountBinding.inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDiscountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached and the root is then added by hand. parent must be
    // non-null when attachToParent is true, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.item_discount, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return ItemDiscountBinding.bind(root);
  }

  @NonNull
  public static ItemDiscountBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.button;
      MaterialButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.discount_image;
      ShapeableImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.container;
      RoundRectView container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.subtitle_text;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.top_spacer;
      View topSpacer = ViewBindings.findChildViewById(rootView, id);
      if (topSpacer == null) {
        break missingId;
      }

      id = R.id.divider;
      // The bottomSpacer field is filled from the view whose id is R.id.divider, so a failure here
      // reports that id's name.
      View bottomSpacer = ViewBindings.findChildViewById(rootView, id);
      if (bottomSpacer == null) {
        break missingId;
      }

      // The cast throws a ClassCastException if the given root is not a ConstraintLayout.
      return new ItemDiscountBinding((ConstraintLayout) rootView, button, image, container,
          subtitleText, titleText, topSpacer, bottomSpacer);
    }
    // Resource names read package:type/entry, so a missing bottomSpacer gives a name ending in
    // ":id/bottomSpacer".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
