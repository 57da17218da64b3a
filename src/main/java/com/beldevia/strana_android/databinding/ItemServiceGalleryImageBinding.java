/*
 * Wraps a layout whose only view is an ImageView root, so bind just checks for null and casts,
 * with no child lookups.
 */
package com.beldevia.strana_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.beldevia.strana_android.R;

public final class ItemServiceGalleryImageBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  private ItemServiceGalleryImageBinding(@NonNull ImageView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemServiceGalleryImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemServiceGalleryImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. With attachToParent true, the parent must be
    // non-null for addView.
    View root = inflater.inflate(R.layout.item_service_gallery_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemServiceGalleryImageBinding bind(@NonNull View rootView) {
    // The annotation does not stop a Java caller from passing null, so the check throws
    // explicitly. The cast below then throws ClassCastException if the view is not an ImageView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemServiceGalleryImageBinding((ImageView) rootView);
  }
}
