package com.beldevia.strana_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.beldevia.strana_android.R;

/**
 * Binding for dialog_image_source. Views are looked up as btnPickFromGallery, btnPickPhoto, remove, so a missing
 * btnPickFromGallery is reported even if the others are also missing.
 */
public final class DialogImageSourceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialTextView btnPickPhoto;

  @NonNull
  public final MaterialTextView btnPickFromGallery;

  @NonNull
  public final MaterialTextView remove;

  private DialogImageSourceBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialTextView btnPickPhoto, @NonNull MaterialTextView btnPickFromGallery,
      @NonNull MaterialTextView remove) {
    this.rootView = rootView;
    this.btnPickPhoto = btnPickPhoto;
    this.btnPickFromGallery = btnPickFromGallery;
    this.remove = remove;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogImageSourceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogImageSourceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_image_source, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogImageSourceBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.gallery;
      MaterialTextView btnPickFromGallery = ViewBindings.findChildViewById(rootView, id);
      if (btnPickFromGallery == null) {
        break missingId;
      }

      // btnPickPhoto and remove come from the ids image_camera and image_remove. btnPickFromGallery uses the plain
      // btnPickFromGallery id, which DialogMediaSourceBinding also looks up.
      id = R.id.image_camera;
      MaterialTextView btnPickPhoto = ViewBindings.findChildViewById(rootView, id);
      if (btnPickPhoto == null) {
        break missingId;
      }

      id = R.id.image_remove;
      MaterialTextView remove = ViewBindings.findChildViewById(rootView, id);
      if (remove == null) {
        break missingId;
      }

      // Throws ClassCastException unless the root is a LinearLayout.
      return new DialogImageSourceBinding((LinearLayout) rootView, btnPickPhoto, btnPickFromGallery, remove);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
