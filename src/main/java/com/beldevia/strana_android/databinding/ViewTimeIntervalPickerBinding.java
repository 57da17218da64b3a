package com.beldevia.strana_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.beldevia.strana_android.R;

/**
 * Binding for view_time_interval_picker (a <merge> layout: inflate adds its views to the parent).
 */
public final class ViewTimeIntervalPickerBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final NumberPicker daysNumberPicker;

  @NonNull
  public final NumberPicker hoursNumberPicker;

  @NonNull
  public final NumberPicker unitsNumberPicker;

  private ViewTimeIntervalPickerBinding(@NonNull View rootView, @NonNull NumberPicker daysNumberPicker, @NonNull NumberPicker hoursNumberPicker, @NonNull NumberPicker unitsNumberPicker) {
    this.rootView = rootView;
    this.daysNumberPicker = daysNumberPicker;
    this.hoursNumberPicker = hoursNumberPicker;
    this.unitsNumberPicker = unitsNumberPicker;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTimeIntervalPickerBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_time_interval_picker, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewTimeIntervalPickerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.daysNumberPicker;
      NumberPicker daysNumberPicker = ViewBindings.findChildViewById(rootView, id);
      if (daysNumberPicker == null) {
        break missingId;
      }

      id = R.id.hoursNumberPicker;
      NumberPicker hoursNumberPicker = ViewBindings.findChildViewById(rootView, id);
      if (hoursNumberPicker == null) {
        break missingId;
      }

      id = R.id.unitsNumberPicker;
      NumberPicker unitsNumberPicker = ViewBindings.findChildViewById(rootView, id);
      if (unitsNumberPicker == null) {
        break missingId;
      }

      return new ViewTimeIntervalPickerBinding(rootView, daysNumberPicker, hoursNumberPicker, unitsNumberPicker);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
