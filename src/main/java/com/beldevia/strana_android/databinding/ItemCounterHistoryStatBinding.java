/*
 * Gives callers typed access to the two text views of the item_counter_history_stat layout, whose
 * root is a LinearLayoutCompat. Either inflate overload builds the view tree and hands it to bind.
 * bind looks up each required child by ID and stores the references in a new holder. bind can also
 * be called directly on a view inflated elsewhere, such as a cell included in a larger layout, and
 * the holder keeps no state beyond these references.
 */
package com.beldevia.strana_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beldevia.strana_android.R;

public final class ItemCounterHistoryStatBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView label;

  @NonNull
  public final AppCompatTextView value;

  private ItemCounterHistoryStatBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView label, @NonNull AppCompatTextView value) {
    this.rootView = rootView;
    this.label = label;
    this.value = value;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCounterHistoryStatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCounterHistoryStatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets a non-null parent supply layout params, and it
    // returns the inflated root itself rather than the parent. The explicit addView then attaches
    // it, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_counter_history_stat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCounterHistoryStatBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break out of this block leaves it naming the first child
    // not found. For example, a layout with label but no value reports the value ID by resource
    // name in the NullPointerException.
    missingId: {
      id = R.id.label;
      AppCompatTextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.value;
      AppCompatTextView value = ViewBindings.findChildViewById(rootView, id);
      if (value == null) {
        break missingId;
      }

      return new ItemCounterHistoryStatBinding((LinearLayoutCompat) rootView, label, value);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
