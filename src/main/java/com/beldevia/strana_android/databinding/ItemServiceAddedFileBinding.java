/*
 * Binds item_service_added_file: a LinearLayout root with an image and a tvFileName descendant.
 * The container field is the root itself rather than a separate child. bind finds image, assigns
 * container from the root, then finds tvFileName, and throws an exception naming the first id it
 * cannot find.
 */
package com.beldevia.strana_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.beldevia.strana_android.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemServiceAddedFileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView image;

  /**
   * Holds the same object as rootView, so changes through container and getRoot affect one view.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final AppCompatTextView tvFileName;

  private ItemServiceAddedFileBinding(@NonNull LinearLayout rootView, @NonNull ImageView image,
      @NonNull LinearLayout container, @NonNull AppCompatTextView tvFileName) {
    this.rootView = rootView;
    this.image = image;
    this.container = container;
    this.tvFileName = tvFileName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemServiceAddedFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemServiceAddedFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; addView attaches only on request and needs a non-null parent then.
    View root = inflater.inflate(R.layout.item_service_added_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemServiceAddedFileBinding bind(@NonNull View rootView) {
    // When a lookup fails, id holds the resource id of the missing view.
    int id;
    missingId: {
      id = 2131362309;
      // If this returns null, the break leaves id at image's value, and tvFileName is never
      // searched.
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // The root is cast instead of being searched for, so container can never be reported
      // missing. A root that is not a LinearLayout throws ClassCastException here, after image was
      // found.
      LinearLayout container = (LinearLayout) rootView;

      id = 2131363094;
      // This uses AppCompatTextView rather than TextView; the cast at this assignment fails for a
      // plain TextView under this id.
      AppCompatTextView tvFileName = ViewBindings.findChildViewById(rootView, id);
      if (tvFileName == null) {
        break missingId;
      }

      return new ItemServiceAddedFileBinding((LinearLayout) rootView, image, container, tvFileName);
    }
    // Converts the recorded id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
