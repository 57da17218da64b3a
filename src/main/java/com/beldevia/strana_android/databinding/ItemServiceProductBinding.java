/*
 * Binds a product card: a RoundRectView root holding two MaterialButtons, a ConstraintLayout, two
 * ImageViews, an inner RoundRectView and three TextViews. inflate loads item_service_product, and
 * bind resolves the nine children in a fixed order before building the binding, so any missing one
 * ends bind with an exception naming that id. Several fields are filled from ids with different
 * names; each is noted where it is declared.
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

import com.google.android.material.button.MaterialButton;
import com.beldevia.strana_android.R;

import io.github.florent37.shapeofview.shapes.RoundRectView;

public final class ItemServiceProductBinding implements ViewBinding {
  @NonNull
  private final RoundRectView rootView;

  /**
   * Holds the view with id second_button.
   */
  @NonNull
  public final MaterialButton firstButton;

  /**
   * Holds the view with id third_button.
   */
  @NonNull
  public final MaterialButton secondButton;

  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView secondImage;

  /**
   * Holds the child with id product_shape. This is a second RoundRectView found below the root,
   * separate from the one getRoot returns.
   */
  @NonNull
  public final RoundRectView shape;

  @NonNull
  public final TextView primaryText;

  @NonNull
  public final TextView secondaryText;

  @NonNull
  public final TextView tertiaryText;

  private ItemServiceProductBinding(@NonNull RoundRectView rootView,
      @NonNull MaterialButton firstButton, @NonNull MaterialButton secondButton,
      @NonNull ConstraintLayout layout, @NonNull ImageView image, @NonNull ImageView secondImage,
      @NonNull RoundRectView shape, @NonNull TextView primaryText, @NonNull TextView secondaryText,
      @NonNull TextView tertiaryText) {
    this.rootView = rootView;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.layout = layout;
    this.image = image;
    this.secondImage = secondImage;
    this.shape = shape;
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
    this.tertiaryText = tertiaryText;
  }

  @Override
  @NonNull
  public RoundRectView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemServiceProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemServiceProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the card the parent's layout params. The
    // explicit addView needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_service_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemServiceProductBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // Lookups run in field order and each writes id first, so the exception names the earliest
    // missing view. For a layout lacking both second_button and image, the message names
    // second_button.
    missingId: {
      id = R.id.second_button;
      MaterialButton firstButton = ViewBindings.findChildViewById(rootView, id);
      if (firstButton == null) {
        break missingId;
      }

      id = R.id.third_button;
      MaterialButton secondButton = ViewBindings.findChildViewById(rootView, id);
      if (secondButton == null) {
        break missingId;
      }

      id = R.id.layout;
      ConstraintLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // second_image and image are separate children, and both must exist for bind to succeed.
      id = R.id.second_image;
      ImageView secondImage = ViewBindings.findChildViewById(rootView, id);
      if (secondImage == null) {
        break missingId;
      }

      id = R.id.product_shape;
      RoundRectView shape = ViewBindings.findChildViewById(rootView, id);
      if (shape == null) {
        break missingId;
      }

      id = R.id.primary_text;
      TextView primaryText = ViewBindings.findChildViewById(rootView, id);
      if (primaryText == null) {
        break missingId;
      }

      id = R.id.secondary_text;
      TextView secondaryText = ViewBindings.findChildViewById(rootView, id);
      if (secondaryText == null) {
        break missingId;
      }

      id = R.id.tertiary_text;
      TextView tertiaryText = ViewBindings.findChildViewById(rootView, id);
      if (tertiaryText == null) {
        break missingId;
      }

      // This line is reached only after all nine checks passed. The root must be a RoundRectView
      // or this cast throws.
      return new ItemServiceProductBinding((RoundRectView) rootView, firstButton, secondButton,
          layout, image, secondImage, shape, primaryText, secondaryText, tertiaryText);
    }
    // id still holds the value set just before the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
