/*
 * Gives typed access to the item_counter_info_values_header_single layout: a ConstraintLayout with
 * one Guideline and two text views. inflate creates the tree and delegates to bind. bind requires
 * all three children, reports the first missing one by resource name in a NullPointerException,
 * and otherwise returns a holder of the references.
 */
package com.beldevia.strana_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beldevia.strana_android.R;

public final class ItemCounterInfoValuesHeaderSingleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView firstText;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final AppCompatTextView secondText;

  private ItemCounterInfoValuesHeaderSingleBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideline, @NonNull AppCompatTextView firstText,
      @NonNull AppCompatTextView secondText) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.firstText = firstText;
    this.secondText = secondText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCounterInfoValuesHeaderSingleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCounterInfoValuesHeaderSingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false, so the inflated view itself is returned and is only
    // attached by the explicit addView below.
    View root = inflater.inflate(R.layout.item_counter_info_values_header_single, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCounterInfoValuesHeaderSingleBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so the error message built after the block names the absent
    // child.
    missingId: {
      id = R.id.header_guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      // firstText is bound to the caption ID shared with the other value layouts, and secondText
      // to header_single_text.
      id = R.id.caption;
      AppCompatTextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.header_single_text;
      AppCompatTextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      return new ItemCounterInfoValuesHeaderSingleBinding((ConstraintLayout) rootView, guideline,
          firstText, secondText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
