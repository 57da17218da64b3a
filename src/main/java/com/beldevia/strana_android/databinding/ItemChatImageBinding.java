/*
 * Binds the item_chat_image layout, whose root is a RoundRectView holding one required ImageView.
 * Both inflate overloads end in bind, which finds the ImageView by ID and is the only caller of
 * the private constructor.
 */
package com.beldevia.strana_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.beldevia.strana_android.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.github.florent37.shapeofview.shapes.RoundRectView;

public final class ItemChatImageBinding implements ViewBinding {

  @NonNull
  private final RoundRectView rootView;

  @NonNull
  public final ImageView imageView;

  private ItemChatImageBinding(@NonNull RoundRectView rootView, @NonNull ImageView imageView) {
    this.rootView = rootView;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public RoundRectView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the returned view is the RoundRectView root that bind
    // casts; a true attachToParent then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_chat_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatImageBinding bind(@NonNull View rootView) {
    int id;
    // If ID 2131362499 is not found below the root, control leaves the block with id still holding
    // it, and the exception names that resource.
    missingId: {
      id = 2131362499;
      ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      return new ItemChatImageBinding((RoundRectView) rootView, imageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
