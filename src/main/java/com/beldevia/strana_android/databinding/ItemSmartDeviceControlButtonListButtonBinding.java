/*
 * Binds item_smart_device_control_button_list_button, a LinearLayout root holding a Material
 * button and a title text. Both inflate paths end in bind, which looks up the button first and
 * then the title under the id controlTitle. The first absent view ends the search and its resource
 * name goes into a NullPointerException; on success bind wraps the root and both children.
 */
package com.beldevia.strana_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.beldevia.strana_android.R;

public final class ItemSmartDeviceControlButtonListButtonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton button;

  @NonNull
  public final TextView tvTitle;

  private ItemSmartDeviceControlButtonListButtonBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton button, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.button = button;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSmartDeviceControlButtonListButtonBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSmartDeviceControlButtonListButtonBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_smart_device_control_button_list_button, parent,
        false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSmartDeviceControlButtonListButtonBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.button;
      // The view under the id button must be a MaterialButton; another class throws
      // ClassCastException here rather than the missing-view error.
      MaterialButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.controlTitle;
      // tvTitle is read from controlTitle; the lookup runs only under this root, so the same id in
      // other inflated layouts does not interfere.
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The LinearLayout cast of the root happens only once both children exist.
      return new ItemSmartDeviceControlButtonListButtonBinding((LinearLayout) rootView, button,
          tvTitle);
    }
    // For example, com.beldevia.strana_android:id/controlTitle when the button is found but the
    // title is not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
