/*
 * Binds item_service_chip_product: a RoundRectView root with one required TextView, tvChipTitle.
 * inflate builds the tree and calls bind. bind makes a single lookup and throws an exception
 * naming that id if it is absent. Otherwise it casts the root and builds the binding.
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
import androidx.viewbinding.ViewBindings;

import io.github.florent37.shapeofview.shapes.RoundRectView;

public final class ItemServiceChipProductBinding implements ViewBinding {
  @NonNull
  private final RoundRectView rootView;

  @NonNull
  public final TextView tvChipTitle;

  private ItemServiceChipProductBinding(@NonNull RoundRectView rootView, @NonNull TextView tvChipTitle) {
    this.rootView = rootView;
    this.tvChipTitle = tvChipTitle;
  }

  @Override
  @NonNull
  public RoundRectView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemServiceChipProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemServiceChipProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // addView is used only when attachToParent is true, and it needs a non-null parent then.
    View root = inflater.inflate(R.layout.item_service_chip_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemServiceChipProductBinding bind(@NonNull View rootView) {
    // When a lookup fails, id holds the resource id of the missing view.
    int id;
    missingId: {
      // With one lookup, a failure always reports this id; the local named text becomes the
      // tvChipTitle field.
      id = 2131363067;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // The cast requires a RoundRectView root.
      return new ItemServiceChipProductBinding((RoundRectView) rootView, text);
    }
    // getResourceName throws Resources.NotFoundException instead if the id is missing from the
    // app's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
