/*
 * Binds a sum row: a LinearLayout root with one TextView, sum_text, exposed as sumText. inflate
 * loads item_service_products_sum, and bind finds that child, throwing with its resource name when
 * it is absent.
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

public final class ItemServiceProductsSumBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView sumText;

  private ItemServiceProductsSumBinding(@NonNull LinearLayout rootView,
      @NonNull TextView sumText) {
    this.rootView = rootView;
    this.sumText = sumText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemServiceProductsSumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemServiceProductsSumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params without taking the view. The following addView requires a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_service_products_sum, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemServiceProductsSumBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // Only sum_text is required. Any other views in the layout are not bound and do not affect
      // this check.
      id = R.id.sum_text;
      TextView sumText = ViewBindings.findChildViewById(rootView, id);
      if (sumText == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast.
      return new ItemServiceProductsSumBinding((LinearLayout) rootView, sumText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
