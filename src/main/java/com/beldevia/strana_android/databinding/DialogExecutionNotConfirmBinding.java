/*
 * Holds typed references to the three child views of the dialog_execution_not_confirm layout: a
 * gradient button, a text input and a title. Callers either inflate the layout through an inflate
 * overload, which hands the new root to bind, or call bind on a view tree they already have. bind
 * looks the children up by id in a fixed order. It returns a binding only when all three are
 * found, and otherwise throws with the first missing id.
 */
package com.beldevia.strana_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.beldevia.strana_android.R;
import com.beldevia.uicore.views.GradientButton;

public final class DialogExecutionNotConfirmBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GradientButton button;

  @NonNull
  public final TextInputEditText input;

  @NonNull
  public final AppCompatTextView title;

  private DialogExecutionNotConfirmBinding(@NonNull LinearLayout rootView,
      @NonNull GradientButton button, @NonNull TextInputEditText input,
      @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.button = button;
    this.input = input;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogExecutionNotConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with no attaching, so the root view gets no layout parameters from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogExecutionNotConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false, so the parent only supplies layout parameters and
    // attaching is done separately below. When attachToParent is true, parent must not be null,
    // because addView is called on it.
    View root = inflater.inflate(R.layout.dialog_execution_not_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogExecutionNotConfirmBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.button;
      GradientButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      // The input field is found under the id edit_input, not input.
      id = R.id.edit_input;
      TextInputEditText input = ViewBindings.findChildViewById(rootView, id);
      if (input == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast requires the bound tree to have a LinearLayout root; any other root type throws
      // ClassCastException here.
      return new DialogExecutionNotConfirmBinding((LinearLayout) rootView, button, input, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
