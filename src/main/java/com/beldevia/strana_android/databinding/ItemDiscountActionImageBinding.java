/*
 * Wraps the item_discount_action_image layout, whose only view is its root, an AspectImageView.
 * There are no child fields, so bind does nothing beyond checking the root and casting it, and
 * inflate builds the view and passes it to bind.
 */
package com.beldevia.strana_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.beldevia.strana_android.R;
import com.beldevia.strana_android.views.AspectImageView;

public final class ItemDiscountActionImageBinding implements ViewBinding {
  @NonNull
  private final AspectImageView rootView;

  private ItemDiscountActionImageBinding(@NonNull AspectImageView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public AspectImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDiscountActionImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDiscountActionImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation does not attach; addView does when asked, so parent must then be non-null.
    View root = inflater.inflate(R.layout.item_discount_action_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDiscountActionImageBinding bind(@NonNull View rootView) {
    // With no child lookups to fail, this check is the only guard against a null root, which
    // throws with the message rootView. A root that is not an AspectImageView fails at the cast
    // below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemDiscountActionImageBinding((AspectImageView) rootView);
  }
}
