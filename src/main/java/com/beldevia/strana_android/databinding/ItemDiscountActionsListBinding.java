/*
 * Wraps the item_discount_actions_list layout, whose only view is its root, a RecyclerView. bind
 * checks the root for null and casts it, and the inflate overloads build the view first, so the
 * holder only exposes that root through getRoot.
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

public final class ItemDiscountActionsListBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  private ItemDiscountActionsListBinding(@NonNull RecyclerView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDiscountActionsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDiscountActionsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflated RecyclerView itself is returned; the separate addView attaches it only when
    // attachToParent is true, and needs a non-null parent then.
    View root = inflater.inflate(R.layout.item_discount_actions_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDiscountActionsListBinding bind(@NonNull View rootView) {
    // There are no children to look up, so bind's only checks are this null test and the
    // RecyclerView cast, which throws ClassCastException for any other root type.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemDiscountActionsListBinding((RecyclerView) rootView);
  }
}
