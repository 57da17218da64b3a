/*
 * Binds item_quiz_text, whose root is a plain TextView and which has no child fields. bind only
 * rejects a null root and casts it. Both inflate overloads pass through bind, and the one-argument
 * overload leaves the view detached.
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

public final class ItemQuizTextBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private ItemQuizTextBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemQuizTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQuizTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; addView does it only on request, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_quiz_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQuizTextBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a TextView throws ClassCastException.
    return new ItemQuizTextBinding((TextView) rootView);
  }
}
