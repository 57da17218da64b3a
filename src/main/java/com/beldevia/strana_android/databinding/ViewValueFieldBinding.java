package com.beldevia.strana_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.beldevia.strana_android.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Binding for view_value_field (a <merge> layout: inflate adds its views to the parent).
 */
public final class ViewValueFieldBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextInputEditText etField;

  @NonNull
  public final TextInputLayout ilField;

  @NonNull
  public final TextView tvFieldFake;

  private ViewValueFieldBinding(@NonNull View rootView, @NonNull TextInputEditText etField, @NonNull TextInputLayout ilField, @NonNull TextView tvFieldFake) {
    this.rootView = rootView;
    this.etField = etField;
    this.ilField = ilField;
    this.tvFieldFake = tvFieldFake;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewValueFieldBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_value_field, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewValueFieldBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.etField;
      TextInputEditText etField = ViewBindings.findChildViewById(rootView, id);
      if (etField == null) {
        break missingId;
      }

      id = R.id.ilField;
      TextInputLayout ilField = ViewBindings.findChildViewById(rootView, id);
      if (ilField == null) {
        break missingId;
      }

      id = R.id.tvFieldFake;
      TextView tvFieldFake = ViewBindings.findChildViewById(rootView, id);
      if (tvFieldFake == null) {
        break missingId;
      }

      return new ViewValueFieldBinding(rootView, etField, ilField, tvFieldFake);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
