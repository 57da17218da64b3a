/*
 * Binds item_quiz_users_count, a layout consisting of a single TextView root with no child fields.
 * bind checks the root for null and casts it. inflate optionally adds the inflated root to the
 * given parent before binding.
 */
package com.beldevia.strana_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.beldevia.strana_android.R;

import androidx.viewbinding.ViewBinding;

public final class ItemQuizUsersCountBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private ItemQuizUsersCountBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemQuizUsersCountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQuizUsersCountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent while attaching is done separately below, so attachToParent
    // true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_quiz_users_count, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQuizUsersCountBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast requires the layout root to be a TextView or a subclass of it.
    return new ItemQuizUsersCountBinding((TextView) rootView);
  }
}
