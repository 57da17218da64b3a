/*
 * Binds the item_discount_promocode layout, a LinearLayout root with one required GradientTextView
 * exposed as text. inflate always inflates unattached, optionally adds the root to parent, then
 * calls bind. bind finds the text view by id or throws a NullPointerException with that id's
 * resource name.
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
import com.beldevia.strana_android.views.GradientTextView;

public final class ItemDiscountPromocodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GradientTextView text;

  private ItemDiscountPromocodeBinding(@NonNull LinearLayout rootView,
      @NonNull GradientTextView text) {
    this.rootView = rootView;
    this.text = text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDiscountPromocodeBinding inflate(@NonNull LayoutInflater inflater) {
    return ItemDiscountPromocodeBinding.inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDiscountPromocodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A null parent is allowed only while attachToParent is false; otherwise addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.item_discount_promocode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return ItemDiscountPromocodeBinding.bind(root);
  }

  @NonNull
  public static ItemDiscountPromocodeBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.promocode_text;
      // The text field comes from R.id.promocode_text, so a missing view is reported under that
      // id's name.
      GradientTextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws a ClassCastException.
      return new ItemDiscountPromocodeBinding((LinearLayout) rootView, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
