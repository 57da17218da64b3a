/*
 * Binds item_service_checkbox_option: a RoundRectView root holding a DumbCheckbox, a layout and a
 * text view. inflate creates the tree and passes it to bind. bind resolves checkbox, layout and
 * text in that order, returning a binding only if all three exist and otherwise throwing an
 * exception that names the first missing view.
 */
package com.beldevia.strana_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.beldevia.strana_android.R;
import com.beldevia.strana_android.views.DumbCheckbox;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.github.florent37.shapeofview.shapes.RoundRectView;

public final class ItemServiceCheckboxOptionBinding implements ViewBinding {
  @NonNull
  private final RoundRectView rootView;

  /**
   * This checkbox uses a different id value from the checkbox in ItemQuizRadioButtonOptionBinding,
   * so the two layouts do not share that view id.
   */
  @NonNull
  public final DumbCheckbox checkbox;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final TextView text;

  private ItemServiceCheckboxOptionBinding(@NonNull RoundRectView rootView,
      @NonNull DumbCheckbox checkbox, @NonNull LinearLayout layout, @NonNull TextView text) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.layout = layout;
    this.text = text;
  }

  @Override
  @NonNull
  public RoundRectView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemServiceCheckboxOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemServiceCheckboxOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation; when attachToParent is true,
    // addView on it requires it to be non-null.
    View root = inflater.inflate(R.layout.item_service_checkbox_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemServiceCheckboxOptionBinding bind(@NonNull View rootView) {
    // When a lookup fails, id holds the resource id of the missing view.
    int id;
    missingId: {
      // checkbox is looked up first, so with it missing neither layout nor text is searched and
      // only checkbox is reported.
      id = 2131361990;
      DumbCheckbox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      // This id value is shared with layout in ItemQuizScaleOptionBinding and the add-option
      // bindings.
      id = 2131362544;
      LinearLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = 2131363117;
      // The TextView type is checked by the cast at this assignment, not by the lookup.
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded; the cast assumes a RoundRectView root.
      return new ItemServiceCheckboxOptionBinding((RoundRectView) rootView, checkbox, layout, text);
    }
    // The numeric id left by the break becomes the resource name shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
