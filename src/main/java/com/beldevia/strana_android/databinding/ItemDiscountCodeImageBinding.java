/*
 * Binds the item_discount_code_image layout: a FrameLayout root holding one required
 * AspectImageView, exposed as ivCode. inflate creates the root unattached, adds it to parent only
 * on request and hands it to bind. bind finds the image by id or throws a NullPointerException
 * that names the missing id.
 */
package com.beldevia.strana_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beldevia.strana_android.R;
import com.beldevia.strana_android.views.AspectImageView;

public final class ItemDiscountCodeImageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Found through R.id.image, so the name reported when it is missing comes from that id.
   */
  @NonNull
  public final AspectImageView ivCode;

  private ItemDiscountCodeImageBinding(@NonNull FrameLayout rootView,
      @NonNull AspectImageView ivCode) {
    this.rootView = rootView;
    this.ivCode = ivCode;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDiscountCodeImageBinding inflate(@NonNull LayoutInflater inflater) {
    return ItemDiscountCodeImageBinding.inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDiscountCodeImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached, then added by hand. A null parent with attachToParent true
    // makes addView throw a NullPointerException.
    View root = inflater.inflate(R.layout.item_discount_code_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return ItemDiscountCodeImageBinding.bind(root);
  }

  @NonNull
  public static ItemDiscountCodeImageBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.image;
      AspectImageView ivCode = ViewBindings.findChildViewById(rootView, id);
      if (ivCode == null) {
        break missingId;
      }

      // The root must be a FrameLayout; anything else throws a ClassCastException.
      return new ItemDiscountCodeImageBinding((FrameLayout) rootView, ivCode);
    }
    // The reported name ends in ":id/ivCode".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
