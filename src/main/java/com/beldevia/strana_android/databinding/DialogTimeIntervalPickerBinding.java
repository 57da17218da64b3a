/*
 * Binds the dialog_time_interval_picker layout, which needs a LinearLayout root containing a
 * confirm button and a TimeIntervalPickerView. The inflate overloads inflate the layout and then
 * call bind. bind finds the two children in order and throws a NullPointerException for the first
 * one missing. The instance only exposes the views and does not wire the button to the picker.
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

import com.beldevia.strana_android.R;
import com.beldevia.strana_android.views.TimeIntervalPickerView;
import com.beldevia.uicore.views.GradientButton;

public final class DialogTimeIntervalPickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GradientButton confirmButton;

  @NonNull
  public final TimeIntervalPickerView intervalPicker;

  /**
   * Private, so instances exist only after bind has found both views.
   */
  private DialogTimeIntervalPickerBinding(@NonNull LinearLayout rootView,
      @NonNull GradientButton confirmButton, @NonNull TimeIntervalPickerView intervalPicker) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.intervalPicker = intervalPicker;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTimeIntervalPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null because addView is called on it. With false,
   * parent may be null or only shape the root's layout params.
   */
  @NonNull
  public static DialogTimeIntervalPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_time_interval_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTimeIntervalPickerBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by resource name.
    int id;
    missingId: {
      // The button is looked up before the picker. A layout missing both is therefore reported as
      // missing confirmButton.
      id = R.id.confirmButton;
      GradientButton confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.intervalPicker;
      TimeIntervalPickerView intervalPicker = ViewBindings.findChildViewById(rootView, id);
      if (intervalPicker == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root, even when both children were found.
      return new DialogTimeIntervalPickerBinding((LinearLayout) rootView, confirmButton,
          intervalPicker);
    }
    // The message names the resource, for example
    // "com.beldevia.strana_android:id/intervalPicker".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
