/*
 * Wraps item_service_product_list, a layout that is just a RecyclerView. The binding has no child
 * fields and exposes the list only through getRoot.
 */
package com.beldevia.strana_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.beldevia.strana_android.R;

public final class ItemServiceProductListBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  private ItemServiceProductListBinding(@NonNull RecyclerView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemServiceProductListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemServiceProductListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The list receives the parent's layout params here. addView attaches it only when
    // attachToParent is true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.item_service_product_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemServiceProductListBinding bind(@NonNull View rootView) {
    // The check runs before the cast because casting null would succeed and produce a binding with
    // a null root. A root that is not a RecyclerView throws ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemServiceProductListBinding((RecyclerView) rootView);
  }
}
