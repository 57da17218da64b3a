/*
 * Gives typed access to one option row: a DumbCheckbox and a label under a LinearLayout root. Both
 * inflate overloads inflate unattached and then call bind. bind resolves the checkbox, then the
 * label, by id, and throws a NullPointerException naming the first one missing.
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
import com.beldevia.strana_android.views.DumbCheckbox;

/**
 * Views of R.layout.item_lorratec_radio_button: a LinearLayout root with a required DumbCheckbox
 * and a TextView label.
 */
public final class ItemLorratecRadioButtonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DumbCheckbox checkbox;

  @NonNull
  public final TextView label;

  private ItemLorratecRadioButtonBinding(@NonNull LinearLayout rootView,
      @NonNull DumbCheckbox checkbox, @NonNull TextView label) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.label = label;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLorratecRadioButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return ItemLorratecRadioButtonBinding.inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLorratecRadioButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens only through addView below, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_lorratec_radio_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return ItemLorratecRadioButtonBinding.bind(root);
  }

  @NonNull
  public static ItemLorratecRadioButtonBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.checkbox;
      // The lookup's result type comes from this assignment. A view with this id that is not a
      // DumbCheckbox throws a ClassCastException here instead of breaking out.
      DumbCheckbox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      // The cast throws a ClassCastException if the root is not a LinearLayout.
      return new ItemLorratecRadioButtonBinding((LinearLayout) rootView, checkbox, label);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
