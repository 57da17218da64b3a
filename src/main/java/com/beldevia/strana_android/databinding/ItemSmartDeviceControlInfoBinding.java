/*
 * Binds item_smart_device_control_info, a LinearLayout root with two text views: a title read from
 * controlTitle and a value read from controlValue. inflate creates the view without attaching it,
 * adds it to parent when asked, and hands it to bind. bind looks up both views in that order and
 * builds the binding only when neither is missing; otherwise the NullPointerException names the
 * first absent id.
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

public final class ItemSmartDeviceControlInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView tvValue;

  private ItemSmartDeviceControlInfoBinding(@NonNull LinearLayout rootView,
      @NonNull TextView titleText, @NonNull TextView tvValue) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSmartDeviceControlInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSmartDeviceControlInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_smart_device_control_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSmartDeviceControlInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.controlTitle;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.controlValue;
      // This runs only after controlTitle was found, so if both views are absent the message names
      // controlTitle, not controlValue.
      TextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      // Field names differ from ids: titleText comes from controlTitle and tvValue from
      // controlValue.
      return new ItemSmartDeviceControlInfoBinding((LinearLayout) rootView, titleText, tvValue);
    }
    // id holds the id that stopped the block, for example
    // com.beldevia.strana_android:id/controlValue when only the value is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
