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
 * finds them under the ids camera, gallery and remove.
 */
public final class DialogMediaSourceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialTextView camera;

  @NonNull
  public final MaterialTextView gallery;

  @NonNull
  public final MaterialTextView remove;

  private DialogMediaSourceBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialTextView camera, @NonNull MaterialTextView gallery,
      @NonNull MaterialTextView remove) {
    this.rootView = rootView;
    this.camera = camera;
    this.gallery = gallery;
    this.remove = remove;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMediaSourceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMediaSourceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent.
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
      // If any of the three views is missing, bind throws NullPointerException naming that id
      // instead of returning null fields.
      MaterialTextView camera = ViewBindings.findChildViewById(rootView, id);
      if (camera == null) {
        break missingId;
      }

      id = R.id.gallery;
      MaterialTextView gallery = ViewBindings.findChildViewById(rootView, id);
      if (gallery == null) {
        break missingId;
      }

      id = R.id.remove;
      MaterialTextView remove = ViewBindings.findChildViewById(rootView, id);
      if (remove == null) {
        break missingId;
      }

      // Requires a LinearLayout root.
      return new DialogMediaSourceBinding((LinearLayout) rootView, camera, gallery, remove);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
