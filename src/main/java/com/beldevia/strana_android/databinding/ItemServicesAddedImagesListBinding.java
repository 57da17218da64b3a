/*
 * Wraps item_services_added_images_list, whose root is a RecyclerView with no named children. bind
 * only checks for null and casts, so getRoot is the single handle this binding offers.
 */
package com.beldevia.strana_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.beldevia.strana_android.R;

public final class ItemServicesAddedImagesListBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  private ItemServicesAddedImagesListBinding(@NonNull RecyclerView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemServicesAddedImagesListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemServicesAddedImagesListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the inflated RecyclerView; with true it
    // would return parent, and bind would cast parent instead.
    View root = inflater.inflate(R.layout.item_services_added_images_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemServicesAddedImagesListBinding bind(@NonNull View rootView) {
    // A null root throws NullPointerException with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException at this cast.
    return new ItemServicesAddedImagesListBinding((RecyclerView) rootView);
  }
}
