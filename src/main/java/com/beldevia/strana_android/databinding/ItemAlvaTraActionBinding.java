/*
 * Wraps the view tree inflated from item_service_bonus_action, whose root is an AspectImageView,
 * and returns that root from getRoot. Both inflate overloads end in bind. bind looks up no child
 * views: it only rejects a null root and casts it, so the binding holds no other references.
 */
package com.beldevia.strana_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.beldevia.strana_android.R;
import com.beldevia.strana_android.views.AspectImageView;

import androidx.viewbinding.ViewBinding;

public final class ItemAlvaTraActionBinding implements ViewBinding {
  @NonNull
  private final AspectImageView rootView;

  private ItemAlvaTraActionBinding(@NonNull AspectImageView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public AspectImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAlvaTraActionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAlvaTraActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false for attaching, so the parent only supplies layout params here. The
    // explicit addView below does the attaching, and it needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_service_bonus_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAlvaTraActionBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast assumes the layout root is an AspectImageView; a root of any other class throws
    // ClassCastException here.
    return new ItemAlvaTraActionBinding((AspectImageView) rootView);
  }
}
