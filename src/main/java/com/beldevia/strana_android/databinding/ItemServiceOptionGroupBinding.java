/*
 * Wraps the item_service_option_group layout, whose root is a single TextView. bind has no
 * children to find, so it only rejects null and casts.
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

public final class ItemServiceOptionGroupBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private ItemServiceOptionGroupBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemServiceOptionGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemServiceOptionGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout params only. When attachToParent is true, addView requires it to
    // be non-null.
    View root = inflater.inflate(R.layout.item_service_option_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemServiceOptionGroupBinding bind(@NonNull View rootView) {
    // A null view throws with the message rootView. A root that is not a TextView instead fails at
    // the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemServiceOptionGroupBinding((TextView) rootView);
  }
}
