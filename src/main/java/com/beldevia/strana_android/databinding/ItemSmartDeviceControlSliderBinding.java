/*
 * Binds item_smart_device_control_slider, a ConstraintLayout root holding a Material slider and
 * four AppCompat text views for the title, the low and high bounds and the current value. Both
 * inflate overloads end in bind, which resolves the five children one id at a time and wraps them
 * with the root once all exist. A missing child turns into a NullPointerException naming its id's
 * resource name, and a child or root of the wrong class turns into a ClassCastException.
 */
package com.beldevia.strana_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.slider.Slider;
import com.beldevia.strana_android.R;

public final class ItemSmartDeviceControlSliderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Slider slValue;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView minValueText;

  @NonNull
  public final AppCompatTextView maxValueText;

  @NonNull
  public final AppCompatTextView tvValue;

  private ItemSmartDeviceControlSliderBinding(@NonNull ConstraintLayout rootView,
      @NonNull Slider slValue, @NonNull AppCompatTextView titleText,
      @NonNull AppCompatTextView minValueText, @NonNull AppCompatTextView maxValueText,
      @NonNull AppCompatTextView tvValue) {
    this.rootView = rootView;
    this.slValue = slValue;
    this.titleText = titleText;
    this.minValueText = minValueText;
    this.maxValueText = maxValueText;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSmartDeviceControlSliderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSmartDeviceControlSliderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_smart_device_control_slider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Order is slValue, controlTitle, controlValue, maxValueText, tvValue. The exception names only
   * the first id not found, so later gaps surface one at a time.
   */
  @NonNull
  public static ItemSmartDeviceControlSliderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // slValue is read from the id slider.
      id = R.id.slider;
      // The view with id slValue must be a Material Slider or a subclass, or the assignment throws
      // ClassCastException.
      Slider slValue = ViewBindings.findChildViewById(rootView, id);
      if (slValue == null) {
        break missingId;
      }

      id = R.id.controlTitle;
      // titleText is read from controlTitle.
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.controlValue;
      // minValueText is read from controlValue; no id named minValueText takes part in this
      // lookup.
      AppCompatTextView minValueText = ViewBindings.findChildViewById(rootView, id);
      if (minValueText == null) {
        break missingId;
      }

      id = R.id.maxValueText;
      // maxValueText is the only child here whose id matches its field name.
      AppCompatTextView maxValueText = ViewBindings.findChildViewById(rootView, id);
      if (maxValueText == null) {
        break missingId;
      }

      id = R.id.valueText;
      // tvValue comes from valueText; if it alone is missing, the message ends in id/valueText
      // after the four earlier lookups succeeded.
      AppCompatTextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      // Argument order must match the constructor: slider, title, minimum, maximum, value.
      return new ItemSmartDeviceControlSliderBinding((ConstraintLayout) rootView, slValue, titleText,
          minValueText, maxValueText, tvValue);
    }
    // getResourceName turns the stored id into package:type/entry form, for example
    // com.beldevia.strana_android:id/slider when the slider is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
