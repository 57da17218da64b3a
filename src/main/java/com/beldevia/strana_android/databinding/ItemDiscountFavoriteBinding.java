/*
 * Binds the item_discount_favorite layout, a MaterialCardView root with one required
 * GradientTextView named text. Inflation goes through inflate, which always creates the root
 * unattached and then calls bind. bind resolves the child by id and fails with a
 * NullPointerException carrying the resource name of the missing id.
 */
package com.beldevia.strana_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.beldevia.strana_android.R;
import com.beldevia.strana_android.views.GradientTextView;

public final class ItemDiscountFavoriteBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final GradientTextView text;

  private ItemDiscountFavoriteBinding(@NonNull MaterialCardView rootView,
      @NonNull GradientTextView text) {
    this.rootView = rootView;
    this.text = text;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDiscountFavoriteBinding inflate(@NonNull LayoutInflater inflater) {
    return ItemDiscountFavoriteBinding.inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDiscountFavoriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is added to parent only when attachToParent is true, and in that case parent must
    // not be null.
    View root = inflater.inflate(R.layout.item_discount_favorite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return ItemDiscountFavoriteBinding.bind(root);
  }

  @NonNull
  public static ItemDiscountFavoriteBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.text;
      GradientTextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // The root must be a MaterialCardView, or the cast throws a ClassCastException.
      return new ItemDiscountFavoriteBinding((MaterialCardView) rootView, text);
    }
    // This is reached only through break missingId, so id holds R.id.text. getResourceName turns
    // it into the package:type/entry form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
