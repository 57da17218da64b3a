/*
 * Wraps the item_dropdown_option layout, whose root TextView is the only bound view. inflate
 * creates the root unattached and adds it to parent on request. bind checks the root for null and
 * casts it.
 */
package com.beldevia.strana_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.beldevia.strana_android.R;

public final class ItemDropdownOptionBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private ItemDropdownOptionBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDropdownOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return ItemDropdownOptionBinding.inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDropdownOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent lends layout params only. Attaching happens through addView, which needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_dropdown_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return ItemDropdownOptionBinding.bind(root);
  }

  @NonNull
  public static ItemDropdownOptionBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws a ClassCastException if the layout root is not a TextView.
    return new ItemDropdownOptionBinding((TextView) rootView);
  }
}
