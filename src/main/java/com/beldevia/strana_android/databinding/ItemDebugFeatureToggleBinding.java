/*
 * Gives typed access to the item_debug_feature_toggle layout: a ConstraintLayout holding three
 * RadioButtons and a title TextView. inflate builds the tree and calls bind. bind requires all
 * four children and throws a NullPointerException naming the first missing ID, and the holder
 * stores only the references it receives.
 */
package com.beldevia.strana_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beldevia.strana_android.R;

public final class ItemDebugFeatureToggleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RadioButton firstButton;

  @NonNull
  public final RadioButton secondButton;

  @NonNull
  public final RadioButton thirdButton;

  @NonNull
  public final TextView title;

  /**
   * Arguments follow the order buttons first, then title, matching what bind passes in.
   */
  private ItemDebugFeatureToggleBinding(@NonNull ConstraintLayout rootView,
      @NonNull RadioButton firstButton, @NonNull RadioButton secondButton,
      @NonNull RadioButton thirdButton, @NonNull TextView title) {
    this.rootView = rootView;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.thirdButton = thirdButton;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDebugFeatureToggleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDebugFeatureToggleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflated root is returned; attachToParent true needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.item_debug_feature_toggle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDebugFeatureToggleBinding bind(@NonNull View rootView) {
    int id;
    // id holds each ID before its lookup, so the error message after the block identifies the
    // first button or title that could not be found.
    missingId: {
      id = R.id.first_button;
      RadioButton firstButton = ViewBindings.findChildViewById(rootView, id);
      if (firstButton == null) {
        break missingId;
      }

      id = R.id.second_button;
      RadioButton secondButton = ViewBindings.findChildViewById(rootView, id);
      if (secondButton == null) {
        break missingId;
      }

      id = R.id.third_button;
      RadioButton thirdButton = ViewBindings.findChildViewById(rootView, id);
      if (thirdButton == null) {
        break missingId;
      }

      // title is looked up as a plain TextView rather than an AppCompatTextView; any TextView
      // subclass satisfies this lookup.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ItemDebugFeatureToggleBinding((ConstraintLayout) rootView, firstButton,
          secondButton, thirdButton, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
