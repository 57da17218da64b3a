/*
 * Binds the item_chat_media_attachment layout: a ConstraintLayout root with two MaterialButtons,
 * an ImageView and a RoundRectView, all required. Both inflate overloads pass the inflated root to
 * bind, which finds the four children by numeric ID. bind is the only caller of the private
 * constructor, so an instance exists only when all four are present.
 */
package com.beldevia.strana_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.beldevia.strana_android.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.github.florent37.shapeofview.shapes.RoundRectView;

public final class ItemChatMediaAttachmentBinding implements ViewBinding {

  /**
   * Typed as ConstraintLayout, unlike the FrameLayout roots of the message item bindings; bind's
   * cast fails for any other root type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton firstButton;

  /**
   * Looked up by ID 2131362707, the same ID that ItemChatSingleVideoMessageBinding binds under
   * this field name.
   */
  @NonNull
  public final MaterialButton playMaterialButton;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final RoundRectView roundRectView;

  private ItemChatMediaAttachmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton firstButton, @NonNull MaterialButton playMaterialButton,
      @NonNull ImageView imageView, @NonNull RoundRectView roundRectView) {
    this.rootView = rootView;
    this.firstButton = firstButton;
    this.playMaterialButton = playMaterialButton;
    this.imageView = imageView;
    this.roundRectView = roundRectView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatMediaAttachmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches the view, so the returned root is the layout's own; parent must be
   * non-null if attachToParent is true.
   */
  @NonNull
  public static ItemChatMediaAttachmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_chat_media_attachment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatMediaAttachmentBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; on a miss, id holds the missing view's ID.
    int id;
    // On the first child not found, id keeps that child's ID and the throw below names it. For
    // example, id is 2131362716 if only the RoundRectView is missing.
    missingId: {
      id = 2131362074;
      MaterialButton firstButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (firstButton == null) {
        break missingId;
      }

      id = 2131362707;
      MaterialButton playMaterialButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (playMaterialButton == null) {
        break missingId;
      }

      id = 2131362715;
      ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = 2131362716;
      RoundRectView roundRectView = (RoundRectView) ViewBindings.findChildViewById(rootView, id);
      if (roundRectView == null) {
        break missingId;
      }

      return new ItemChatMediaAttachmentBinding((ConstraintLayout) rootView, firstButton,
          playMaterialButton, imageView, roundRectView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
