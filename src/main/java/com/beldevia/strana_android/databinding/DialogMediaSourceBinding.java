/*
 * Binds the dialog_media_source layout, a LinearLayout root holding three text views. bind looks
 * them up under the ids camera, gallery and remove, in that order, and stores them as
 * btnPickCamera, btnPickFromGallery and btnPickFile. The first id not found is named in the
 * NullPointerException it throws, so a layout missing both camera and remove reports camera.
 */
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
 * Binding for dialog_media_source. It has the same three fields as DialogImageSourceBinding, but
 * finds them under the ids btnPickCamera, btnPickFromGallery and btnPickFile.
 */
public final class DialogMediaSourceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialTextView btnPickCamera;

  @NonNull
  public final MaterialTextView btnPickFromGallery;

  @NonNull
  public final MaterialTextView btnPickFile;

  private DialogMediaSourceBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialTextView btnPickCamera, @NonNull MaterialTextView btnPickFromGallery,
      @NonNull MaterialTextView btnPickFile) {
    this.rootView = rootView;
    this.btnPickCamera = btnPickCamera;
    this.btnPickFromGallery = btnPickFromGallery;
    this.btnPickFile = btnPickFile;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMediaSourceBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMediaSourceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that addView below runs only on request; parent has to be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_media_source, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMediaSourceBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.camera;
      MaterialTextView btnPickCamera = ViewBindings.findChildViewById(rootView, id);
      if (btnPickCamera == null) {
        break missingId;
      }

      id = R.id.gallery;
      MaterialTextView btnPickFromGallery = ViewBindings.findChildViewById(rootView, id);
      if (btnPickFromGallery == null) {
        break missingId;
      }

      // The field btnPickFile is filled from the view whose id is remove, so renaming either side
      // needs the other checked.
      id = R.id.remove;
      MaterialTextView btnPickFile = ViewBindings.findChildViewById(rootView, id);
      if (btnPickFile == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException after all three
      // lookups succeed.
      return new DialogMediaSourceBinding((LinearLayout) rootView, btnPickCamera, btnPickFromGallery, btnPickFile);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
