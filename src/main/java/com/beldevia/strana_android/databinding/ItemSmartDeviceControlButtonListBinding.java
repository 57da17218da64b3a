/*
 * Wraps item_smart_device_control_button_list, a layout whose root is itself the RecyclerView.
 * bind checks the root for null and then exposes the same object twice, as getRoot and as
 * buttonList, so either handle reaches the same list.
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

public final class ItemSmartDeviceControlButtonListBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView buttonList;

  private ItemSmartDeviceControlButtonListBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView buttonList) {
    this.rootView = rootView;
    this.buttonList = buttonList;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSmartDeviceControlButtonListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSmartDeviceControlButtonListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_smart_device_control_button_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSmartDeviceControlButtonListBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // buttonList is not looked up by id: it is the root cast to RecyclerView, so a root of another
    // type throws ClassCastException here.
    RecyclerView buttonList = (RecyclerView) rootView;

    // Both constructor arguments are the same view instance, so a change made through buttonList
    // is visible through getRoot.
    return new ItemSmartDeviceControlButtonListBinding((RecyclerView) rootView, buttonList);
  }
}
