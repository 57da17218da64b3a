/*
 * Binds the views of the dialog_service_cart layout to typed fields, so callers avoid repeated
 * lookups. A caller either inflates the layout through an inflate overload, which then calls bind,
 * or passes an already inflated root straight to bind. bind looks up six required child views in a
 * fixed order and throws on the first one that is absent. A finished instance only holds the view
 * references and does no further work.
 */
package com.beldevia.strana_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beldevia.strana_android.R;
import com.beldevia.uicore.views.GradientButton;

public final class DialogIxvoVexBinding implements ViewBinding {
  /**
   * Root of the inflated tree. bind casts the root to ConstraintLayout, so a root of any other
   * type fails with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GradientButton checkoutButton;

  @NonNull
  public final LinearLayout cartContainer;

  /**
   * Filled from the id recyclerView, not from an id named cartItemsList, so renaming the field or
   * the id does not change the other.
   */
  @NonNull
  public final RecyclerView cartItemsList;

  @NonNull
  public final View dividerView;

  @NonNull
  public final TextView totalText;

  @NonNull
  public final TextView priceText;

  /**
   * Private, so instances come only from bind, which calls it only after every lookup has returned
   * a non-null view.
   */
  private DialogIxvoVexBinding(@NonNull ConstraintLayout rootView,
      @NonNull GradientButton checkoutButton, @NonNull LinearLayout cartContainer,
      @NonNull RecyclerView cartItemsList, @NonNull View dividerView,
      @NonNull TextView totalText, @NonNull TextView priceText) {
    this.rootView = rootView;
    this.checkoutButton = checkoutButton;
    this.cartContainer = cartContainer;
    this.cartItemsList = cartItemsList;
    this.dividerView = dividerView;
    this.totalText = totalText;
    this.priceText = priceText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogIxvoVexBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because addView is called on it.
   */
  @NonNull
  public static DialogIxvoVexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attach set to false even when a parent is given. The parent then
    // only supplies layout params for the root, and the root is added by hand on the next lines.
    View root = inflater.inflate(R.layout.dialog_service_cart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogIxvoVexBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by resource name.
    int id;
    // A null lookup breaks out of this labeled block and skips the return. The lines after the
    // block therefore run only on failure, and id still holds the id that failed.
    missingId: {
      id = R.id.checkoutButton;
      GradientButton checkoutButton = ViewBindings.findChildViewById(rootView, id);
      if (checkoutButton == null) {
        break missingId;
      }

      id = R.id.cartContainer;
      LinearLayout cartContainer = ViewBindings.findChildViewById(rootView, id);
      if (cartContainer == null) {
        break missingId;
      }

      // Only the first absent view in this order is reported. For example, if both dividerView and
      // totalText are missing, the message names dividerView.
      id = R.id.recyclerView;
      RecyclerView cartItemsList = ViewBindings.findChildViewById(rootView, id);
      if (cartItemsList == null) {
        break missingId;
      }

      id = R.id.dividerView;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.totalText;
      TextView totalText = ViewBindings.findChildViewById(rootView, id);
      if (totalText == null) {
        break missingId;
      }

      id = R.id.priceText;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      return new DialogIxvoVexBinding((ConstraintLayout) rootView, checkoutButton,
          cartContainer, cartItemsList, dividerView, totalText, priceText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
