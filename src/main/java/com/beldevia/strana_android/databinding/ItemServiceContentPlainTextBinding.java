/*
 * Binds a FrameLayout-rooted plain text item. inflate loads item_service_content_plain_text, and
 * bind finds the TextView with id text beneath the root and exposes it as plainText. A caller that
 * already holds an inflated view of this layout can call bind directly.
 */
package com.beldevia.strana_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beldevia.strana_android.R;

public final class ItemServiceContentPlainTextBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView plainText;

  private ItemServiceContentPlainTextBinding(@NonNull FrameLayout rootView,
      @NonNull TextView plainText) {
    this.rootView = rootView;
    this.plainText = plainText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemServiceContentPlainTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemServiceContentPlainTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the root pick up the parent's layout params;
    // addView below does the attaching, and it requires a non-null parent.
    View root = inflater.inflate(R.layout.item_service_content_plain_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemServiceContentPlainTextBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.text;
      TextView plainText = ViewBindings.findChildViewById(rootView, id);
      if (plainText == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a FrameLayout. A view of another type makes bind
      // throw ClassCastException instead of the missing-id error.
      return new ItemServiceContentPlainTextBinding((FrameLayout) rootView, plainText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
