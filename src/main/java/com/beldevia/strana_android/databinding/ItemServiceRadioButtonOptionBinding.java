/*
 * Gives typed access to the views of the item_service_radio_button_option layout, whose root is a
 * RoundRectView. Either inflate builds the view tree and passes its root to bind. bind finds the
 * layout, checkbox and label children by id and returns one binding that holds them with the root.
 */
package com.beldevia.strana_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beldevia.strana_android.R;
import com.beldevia.strana_android.views.DumbCheckbox;

import io.github.florent37.shapeofview.shapes.RoundRectView;

public final class ItemServiceRadioButtonOptionBinding implements ViewBinding {
  @NonNull
  private final RoundRectView rootView;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final DumbCheckbox checkbox;

  @NonNull
  public final TextView label;

  private ItemServiceRadioButtonOptionBinding(@NonNull RoundRectView rootView,
      @NonNull LinearLayout layout, @NonNull DumbCheckbox checkbox, @NonNull TextView label) {
    this.rootView = rootView;
    this.layout = layout;
    this.checkbox = checkbox;
    this.label = label;
  }

  @Override
  @NonNull
  public RoundRectView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemServiceRadioButtonOptionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemServiceRadioButtonOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching lets the inflater build layout parameters that suit parent;
    // the view is added below only on request.
    View root = inflater.inflate(R.layout.item_service_radio_button_option, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemServiceRadioButtonOptionBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup leaves this block with id still naming the view it sought, so the message
    // below reports the first missing one: with no checkbox, id stays R.id.checkbox.
    missingId: {
      id = R.id.layout;
      LinearLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.checkbox;
      DumbCheckbox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      return new ItemServiceRadioButtonOptionBinding((RoundRectView) rootView, layout, checkbox,
          label);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
