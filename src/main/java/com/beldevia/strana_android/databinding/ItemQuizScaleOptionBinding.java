/*
 * inflate builds the tree from item_quiz_scale_option and passes the root to bind. bind resolves
 * layout, seekBar and title in that order and stops at the first one that is absent. The result is
 * a binding whose three child fields are all non-null, or an exception naming the missing view.
 */
package com.beldevia.strana_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.beldevia.strana_android.R;
import com.beldevia.strana_android.views.RateOrderSeekBar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds item_quiz_scale_option: a FrameLayout root holding a layout, a RateOrderSeekBar and a title
 * view, all required.
 */
public final class ItemQuizScaleOptionBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final RateOrderSeekBar seekBar;

  @NonNull
  public final TextView title;

  private ItemQuizScaleOptionBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout layout,
      @NonNull RateOrderSeekBar seekBar, @NonNull TextView title) {
    this.rootView = rootView;
    this.layout = layout;
    this.seekBar = seekBar;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemQuizScaleOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQuizScaleOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // addView runs only for attachToParent true, and it needs a non-null parent then.
    View root = inflater.inflate(R.layout.item_quiz_scale_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQuizScaleOptionBinding bind(@NonNull View rootView) {
    // When a lookup fails, id holds the resource id of the missing view.
    int id;
    // A failed lookup jumps past the return to the throw below, with id still set to the view that
    // was not found.
    missingId: {
      id = 2131362544;
      // Example: with layout missing, the first break fires while id holds this value, so seekBar
      // and title are never looked up and only layout is reported.
      LinearLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = 2131362787;
      // The RateOrderSeekBar type is enforced only by the cast at this assignment, so a different
      // view class under this id throws ClassCastException.
      RateOrderSeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      // This id value is the same one used for title in ItemQuizRadioButtonOptionBinding and for
      // text in the add-option and checkbox bindings.
      id = 2131363117;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only after all three children are found.
      return new ItemQuizScaleOptionBinding((FrameLayout) rootView, layout, seekBar, title);
    }
    // The resource name is resolved only on failure, so the success path does no Resources lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
