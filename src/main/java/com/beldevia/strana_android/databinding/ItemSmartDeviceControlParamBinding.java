/*
 * Binds item_smart_device_control_param, a LinearLayout root with a name text and a value text.
 * bind looks up controlTitle for nameText and then controlValue for tvValue. The first one missing
 * aborts with a NullPointerException whose message ends in that id's resource name; otherwise the
 * root is cast and both views are wrapped.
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

import com.beldevia.strana_android.R;

public final class ItemSmartDeviceControlParamBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView nameText;

  /**
   * Bound from the id controlValue, not tvValue.
   */
  @NonNull
  public final TextView tvValue;

  private ItemSmartDeviceControlParamBinding(@NonNull LinearLayout rootView,
      @NonNull TextView nameText, @NonNull TextView tvValue) {
    this.rootView = rootView;
    this.nameText = nameText;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSmartDeviceControlParamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSmartDeviceControlParamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_smart_device_control_param, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSmartDeviceControlParamBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.controlTitle;
      // nameText is read from controlTitle; a view there that is not a TextView throws
      // ClassCastException.
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.controlValue;
      // This is checked only once controlTitle exists.
      TextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      // The LinearLayout cast runs last, so a wrong root type is reported only when both children
      // are present.
      return new ItemSmartDeviceControlParamBinding((LinearLayout) rootView, nameText, tvValue);
    }
    // For example, com.beldevia.strana_android:id/controlTitle when the name view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
