/*
 * Binds the item_discount_map_image layout, whose whole content is an AspectImageView root with no
 * children to look up. inflate creates the root without attaching it, optionally adds it to
 * parent, and passes it to bind. bind only rejects null and casts.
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

public final class ItemDiscountMapImageBinding implements ViewBinding {
  @NonNull
  private final AspectImageView rootView;

  private ItemDiscountMapImageBinding(@NonNull AspectImageView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public AspectImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDiscountMapImageBinding inflate(@NonNull LayoutInflater inflater) {
    return ItemDiscountMapImageBinding.inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDiscountMapImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. The real attach is the addView below, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_discount_map_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return ItemDiscountMapImageBinding.bind(root);
  }

  @NonNull
  public static ItemDiscountMapImageBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws a ClassCastException if the layout root is not an AspectImageView.
    return new ItemDiscountMapImageBinding((AspectImageView) rootView);
  }
}
