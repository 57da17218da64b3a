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
 * Binding for view_date_time_picker (a <merge> layout: inflate adds its views to the parent).
 */
public final class ViewDateTimePickerBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final NumberPicker dateNumberPicker;

  @NonNull
  public final NumberPicker hoursNumberPicker;

  @NonNull
  public final NumberPicker minutesNumberPicker;

  private ViewDateTimePickerBinding(@NonNull View rootView, @NonNull NumberPicker dateNumberPicker, @NonNull NumberPicker hoursNumberPicker, @NonNull NumberPicker minutesNumberPicker) {
    this.rootView = rootView;
    this.dateNumberPicker = dateNumberPicker;
    this.hoursNumberPicker = hoursNumberPicker;
    this.minutesNumberPicker = minutesNumberPicker;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDateTimePickerBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_date_time_picker, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewDateTimePickerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.dateNumberPicker;
      NumberPicker dateNumberPicker = ViewBindings.findChildViewById(rootView, id);
      if (dateNumberPicker == null) {
        break missingId;
      }

      id = R.id.hoursNumberPicker;
      NumberPicker hoursNumberPicker = ViewBindings.findChildViewById(rootView, id);
      if (hoursNumberPicker == null) {
        break missingId;
      }

      id = R.id.minutesNumberPicker;
      NumberPicker minutesNumberPicker = ViewBindings.findChildViewById(rootView, id);
      if (minutesNumberPicker == null) {
        break missingId;
      }

      return new ViewDateTimePickerBinding(rootView, dateNumberPicker, hoursNumberPicker, minutesNumberPicker);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
