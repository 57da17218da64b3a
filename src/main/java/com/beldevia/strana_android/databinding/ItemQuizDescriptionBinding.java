/*
 * Binds the item_quiz_description layout, whose root is an HtmlTextView from the htmltextview
 * library. No child views are referenced, so bind only rejects a null root and casts it. The
 * one-argument inflate passes a null parent and no attachment, so the view comes back detached.
 */
package com.beldevia.strana_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.beldevia.strana_android.R;

import androidx.viewbinding.ViewBinding;

import org.sufficientlysecure.htmltextview.HtmlTextView;

public final class ItemQuizDescriptionBinding implements ViewBinding {
  @NonNull
  private final HtmlTextView rootView;

  private ItemQuizDescriptionBinding(@NonNull HtmlTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public HtmlTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemQuizDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQuizDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView below rather than the inflater, which means a null parent
    // with attachToParent true fails at that call.
    View root = inflater.inflate(R.layout.item_quiz_description, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQuizDescriptionBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root that is not an HtmlTextView throws ClassCastException here.
    return new ItemQuizDescriptionBinding((HtmlTextView) rootView);
  }
}
