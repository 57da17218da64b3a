/*
 * Binds the item_discount_logo layout, whose root is an AspectImageView with no bound children.
 * inflate produces the root unattached and adds it to parent only on request. bind wraps the root
 * after a null check and a cast.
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

public final class ItemDiscountLogoBinding implements ViewBinding {
  @NonNull
  private final AspectImageView rootView;

  private ItemDiscountLogoBinding(@NonNull AspectImageView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public AspectImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDiscountLogoBinding inflate(@NonNull LayoutInflater inflater) {
    return ItemDiscountLogoBinding.inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDiscountLogoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView rather than by the inflater. attachToParent true with a null
    // parent throws a NullPointerException.
    View root = inflater.inflate(R.layout.item_discount_logo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return ItemDiscountLogoBinding.bind(root);
  }

  @NonNull
  public static ItemDiscountLogoBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type than AspectImageView throws a ClassCastException here.
    return new ItemDiscountLogoBinding((AspectImageView) rootView);
  }
}
