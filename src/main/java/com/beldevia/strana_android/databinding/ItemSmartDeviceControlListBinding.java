/*
 * Binds item_smart_device_control_list, a LinearLayout root holding a nested LinearLayout
 * container, a rounded icon view, a title, an AutoCompleteTextView value and a divider. bind
 * resolves five children in a fixed order: listContainer, iconView, controlTitle, controlValue,
 * divider. The first absent one stops the search and its resource name goes into a
 * NullPointerException. Only when all five exist is the root cast and the binding built.
 */
package com.beldevia.strana_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beldevia.strana_android.R;

import io.github.florent37.shapeofview.shapes.RoundRectView;

public final class ItemSmartDeviceControlListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final RoundRectView iconView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final AutoCompleteTextView tvValue;

  @NonNull
  public final View divider;

  private ItemSmartDeviceControlListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container, @NonNull RoundRectView iconView,
      @NonNull TextView titleText, @NonNull AutoCompleteTextView tvValue,
      @NonNull View divider) {
    this.rootView = rootView;
    this.container = container;
    this.iconView = iconView;
    this.titleText = titleText;
    this.tvValue = tvValue;
    this.divider = divider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSmartDeviceControlListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSmartDeviceControlListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_smart_device_control_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSmartDeviceControlListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.listContainer;
      // container comes from listContainer, not from an id named container.
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.iconView;
      // iconView must be a RoundRectView; any other class under this id throws ClassCastException.
      RoundRectView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.controlTitle;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.controlValue;
      // tvValue must be an AutoCompleteTextView found under controlValue; a plain TextView there
      // fails this typed assignment with ClassCastException.
      AutoCompleteTextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      id = R.id.divider;
      // divider is typed as View, so a view of any class under this id is accepted; only its
      // absence stops the block.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // Constructor order follows lookup order: container, iconView, titleText, tvValue, divider.
      return new ItemSmartDeviceControlListBinding((LinearLayout) rootView, container, iconView,
          titleText, tvValue, divider);
    }
    // For example, com.beldevia.strana_android:id/divider when the first four views exist and only
    // the divider is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
