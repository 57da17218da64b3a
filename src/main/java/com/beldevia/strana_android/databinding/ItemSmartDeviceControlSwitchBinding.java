/*
 * Binds item_smart_device_control_switch, a LinearLayout root holding one SwitchMaterial with the
 * id switchControl. inflate builds the view without attaching it, attaches it when asked and
 * passes it to bind. bind looks up the switch and either wraps root and switch or throws
 * NullPointerException naming the missing id.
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

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.beldevia.strana_android.R;

public final class ItemSmartDeviceControlSwitchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SwitchMaterial switchControl;

  private ItemSmartDeviceControlSwitchBinding(@NonNull LinearLayout rootView,
      @NonNull SwitchMaterial switchControl) {
    this.rootView = rootView;
    this.switchControl = switchControl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSmartDeviceControlSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSmartDeviceControlSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the root take layout params from parent while
    // still returning the LinearLayout itself for bind to cast.
    View root = inflater.inflate(R.layout.item_smart_device_control_switch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSmartDeviceControlSwitchBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.switchControl;
      // A view under switchControl that is not a SwitchMaterial or a subclass throws
      // ClassCastException here.
      SwitchMaterial switchControl = ViewBindings.findChildViewById(rootView, id);
      if (switchControl == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after the switch is found.
      return new ItemSmartDeviceControlSwitchBinding((LinearLayout) rootView, switchControl);
    }
    // For example, com.beldevia.strana_android:id/switchControl when the switch is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
