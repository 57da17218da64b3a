/*
 * Binds item_keyless_access_section_title, whose root is a single TextView. That one view is
 * exposed both as root and as titleText.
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

public final class ItemSolmeTiaSectionTitleBinding implements ViewBinding {
  @NonNull
  private final TextView root;

  /**
   * The same object as root, not a child of it.
   */
  @NonNull
  public final TextView titleText;

  @NonNull
  public static ItemSolmeTiaSectionTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSolmeTiaSectionTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the TextView itself is returned; a parent is needed only when
    // attaching.
    View root = inflater.inflate(R.layout.item_keyless_access_section_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSolmeTiaSectionTitleBinding bind(@NonNull View rootView) {
    // Casting null would not throw in Java, so this check stops a binding from holding null in
    // both fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup is needed because the root is the view; a root that is not a TextView throws
    // ClassCastException.
    TextView titleText = (TextView) rootView;

    return new ItemSolmeTiaSectionTitleBinding((TextView) rootView, titleText);
  }

  private ItemSolmeTiaSectionTitleBinding(@NonNull TextView root, @NonNull TextView titleText) {
    this.root = root;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return root;
  }
}
