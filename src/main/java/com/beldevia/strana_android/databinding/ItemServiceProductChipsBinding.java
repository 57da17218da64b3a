/*
 * Wraps item_service_product_chips, whose root is the app's ProductChipsLayout. No children are
 * looked up, so bind only checks for null and casts.
 */
package com.beldevia.strana_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.beldevia.strana_android.R;
import com.beldevia.strana_android.views.flow_layout.ProductChipsLayout;

public final class ItemServiceProductChipsBinding implements ViewBinding {
  @NonNull
  private final ProductChipsLayout rootView;

  private ItemServiceProductChipsBinding(@NonNull ProductChipsLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ProductChipsLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemServiceProductChipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemServiceProductChipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used here for layout params alone. Attaching happens in addView, which requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_service_product_chips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemServiceProductChipsBinding bind(@NonNull View rootView) {
    // A null view throws NullPointerException with the message rootView. A view of another class
    // fails at the cast with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemServiceProductChipsBinding((ProductChipsLayout) rootView);
  }
}
