/*
 * Binds the item_counter layout, a MaterialCardView root with two AppCompatImageViews and two
 * AppCompatTextViews, all required. inflate passes the inflated root to bind, which looks up the
 * four children by numeric ID and calls the private constructor only when every one is found.
 */
package com.beldevia.strana_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.card.MaterialCardView;
import com.beldevia.strana_android.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemCounterBinding implements ViewBinding {

  @NonNull
  private final MaterialCardView rootView;

  /**
   * bind casts this child to AppCompatImageView, so the layout must declare it as that type or a
   * subclass, or the cast fails.
   */
  @NonNull
  public final AppCompatImageView firstImageView;

  @NonNull
  public final AppCompatImageView secondImageView;

  @NonNull
  public final AppCompatTextView tvSubtitle;

  @NonNull
  public final AppCompatTextView secondTextView;

  private ItemCounterBinding(@NonNull MaterialCardView rootView,
      @NonNull AppCompatImageView firstImageView, @NonNull AppCompatImageView secondImageView,
      @NonNull AppCompatTextView tvSubtitle, @NonNull AppCompatTextView secondTextView) {
    this.rootView = rootView;
    this.firstImageView = firstImageView;
    this.secondImageView = secondImageView;
    this.tvSubtitle = tvSubtitle;
    this.secondTextView = secondTextView;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCounterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is kept false so the returned view is the MaterialCardView root. When
   * attachToParent is true, the view is added to parent, which must then be non-null.
   */
  @NonNull
  public static ItemCounterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_counter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCounterBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; on a miss, id holds the missing view's ID.
    int id;
    // A miss breaks out with id still set. For example, if both image views resolve but 2131363166
    // does not, the error names 2131363166 and 2131363171 is never checked.
    missingId: {
      id = 2131362498;
      AppCompatImageView firstImageView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (firstImageView == null) {
        break missingId;
      }

      id = 2131362514;
      AppCompatImageView secondImageView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (secondImageView == null) {
        break missingId;
      }

      id = 2131363166;
      AppCompatTextView tvSubtitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = 2131363171;
      AppCompatTextView secondTextView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (secondTextView == null) {
        break missingId;
      }

      return new ItemCounterBinding((MaterialCardView) rootView, firstImageView, secondImageView,
          tvSubtitle, secondTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
