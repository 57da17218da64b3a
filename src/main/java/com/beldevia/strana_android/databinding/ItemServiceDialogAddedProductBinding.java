/*
 * Gives typed access to an added-product row: a ConstraintLayout root holding a barrier, three
 * MaterialButtons, an ImageView, a RoundRectView shape and three TextViews. inflate loads
 * item_service_dialog_added_product and hands the tree to bind. bind resolves the nine children
 * one by one in field order, so a caller gets either a fully populated binding or an exception,
 * and no field is left null.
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

import com.google.android.material.button.MaterialButton;
import com.beldevia.strana_android.R;

import io.github.florent37.shapeofview.shapes.RoundRectView;

public final class ItemServiceDialogAddedProductBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A Barrier is a ConstraintLayout helper that positions other views and draws nothing. It is
   * exposed here only so callers can reach it.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final MaterialButton firstButton;

  @NonNull
  public final MaterialButton secondButton;

  @NonNull
  public final MaterialButton thirdButton;

  @NonNull
  public final ImageView image;

  @NonNull
  public final RoundRectView shape;

  @NonNull
  public final TextView primaryText;

  @NonNull
  public final TextView secondaryText;

  @NonNull
  public final TextView tertiaryText;

  private ItemServiceDialogAddedProductBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrier, @NonNull MaterialButton firstButton,
      @NonNull MaterialButton secondButton, @NonNull MaterialButton thirdButton,
      @NonNull ImageView image, @NonNull RoundRectView shape, @NonNull TextView primaryText,
      @NonNull TextView secondaryText, @NonNull TextView tertiaryText) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.thirdButton = thirdButton;
    this.image = image;
    this.shape = shape;
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
    this.tertiaryText = tertiaryText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemServiceDialogAddedProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemServiceDialogAddedProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated with the parent's layout params but left detached. addView then
    // attaches it only when asked, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_service_dialog_added_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemServiceDialogAddedProductBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // Each lookup stores its id before searching, so when several children are missing the
    // exception names the earliest one in this order, for example barrier before first_button.
    missingId: {
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.first_button;
      MaterialButton firstButton = ViewBindings.findChildViewById(rootView, id);
      if (firstButton == null) {
        break missingId;
      }

      id = R.id.second_button;
      MaterialButton secondButton = ViewBindings.findChildViewById(rootView, id);
      if (secondButton == null) {
        break missingId;
      }

      id = R.id.third_button;
      MaterialButton thirdButton = ViewBindings.findChildViewById(rootView, id);
      if (thirdButton == null) {
        break missingId;
      }

      // The image field is filled from the child with id second_image. Renaming that id in the
      // layout means changing this line, not the field.
      id = R.id.second_image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.shape;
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

      // This line is reached only when all nine lookups succeeded. The root cast requires the
      // layout's top view to be a ConstraintLayout.
      return new ItemServiceDialogAddedProductBinding((ConstraintLayout) rootView, barrier,
          firstButton, secondButton, thirdButton, image, shape, primaryText, secondaryText,
          tertiaryText);
    }
    // This line is reached only through a break, with id holding the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
