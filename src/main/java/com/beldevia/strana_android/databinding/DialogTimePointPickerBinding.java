/*
 * Binds the dialog_time_point_picker layout: a LinearLayout root holding a DateTimePickerView and
 * a confirm button. Either inflate overload inflates the layout and passes its root to bind. bind
 * looks up the picker and then the button, throwing a NullPointerException that names the first
 * one it cannot find.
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
import com.beldevia.strana_android.views.DateTimePickerView;
import com.beldevia.uicore.views.GradientButton;

public final class DialogTimePointPickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up before confirmButton, even though the constructor and the fields list it the same
   * way. The check order, not the field order, decides which id is reported.
   */
  @NonNull
  public final DateTimePickerView timePicker;

  @NonNull
  public final GradientButton confirmButton;

  private DialogTimePointPickerBinding(@NonNull LinearLayout rootView,
      @NonNull DateTimePickerView timePicker, @NonNull GradientButton confirmButton) {
    this.rootView = rootView;
    this.timePicker = timePicker;
    this.confirmButton = confirmButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTimePointPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null. The root is added with addView only
   * after inflation.
   */
  @NonNull
  public static DialogTimePointPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_time_point_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTimePointPickerBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by resource name.
    int id;
    missingId: {
      id = R.id.timePicker;
      DateTimePickerView timePicker = ViewBindings.findChildViewById(rootView, id);
      if (timePicker == null) {
        break missingId;
      }

      // Reached only if timePicker was found. If both views are missing, the error names
      // timePicker.
      id = R.id.confirmButton;
      GradientButton confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout, or bind fails with a ClassCastException.
      return new DialogTimePointPickerBinding((LinearLayout) rootView, timePicker, confirmButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
