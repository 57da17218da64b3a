/*
 * Wraps the item_service_time_hours_list layout, whose single root view is a RecyclerView; the
 * binding keeps only that root, created by inflate and checked and cast by bind.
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

public final class ItemServiceTimeHoursListBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  private ItemServiceTimeHoursListBinding(@NonNull RecyclerView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemServiceTimeHoursListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemServiceTimeHoursListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation uses parent for layout parameters but never attaches; attachment is left to the
    // addView call below, taken only when attachToParent is true.
    View root = inflater.inflate(R.layout.item_service_time_hours_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemServiceTimeHoursListBinding bind(@NonNull View rootView) {
    // A null view is rejected here, as the @NonNull annotation is not checked at run time.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemServiceTimeHoursListBinding((RecyclerView) rootView);
  }
}
