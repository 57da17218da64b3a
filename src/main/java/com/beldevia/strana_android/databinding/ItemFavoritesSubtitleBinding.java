/*
 * Wraps the item_favorites_subtitle layout, a single TextView root with no children to look up.
 * inflate builds the root unattached, optionally adds it to parent, and passes it to bind. bind
 * only rejects null and casts.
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

public final class ItemFavoritesSubtitleBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private ItemFavoritesSubtitleBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFavoritesSubtitleBinding inflate(@NonNull LayoutInflater inflater) {
    return ItemFavoritesSubtitleBinding.inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFavoritesSubtitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is attached by the addView below, not by the inflater. That call fails with a
    // NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.item_favorites_subtitle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return ItemFavoritesSubtitleBinding.bind(root);
  }

  @NonNull
  public static ItemFavoritesSubtitleBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type than TextView throws a ClassCastException.
    return new ItemFavoritesSubtitleBinding((TextView) rootView);
  }
}
