/*
 * Binds the item_chat_single_image_message layout, a FrameLayout root with seven required
 * children, including an OverlapProgressBar from com.beldevia.uicore.views and a RoundRectView.
 * inflate feeds the inflated root into bind, which resolves each child by numeric ID and alone
 * calls the private constructor. The fields are final, so a binding always refers to the tree it
 * was created from. A missing child aborts bind with an exception.
 */
package com.beldevia.strana_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.beldevia.strana_android.R;
import com.beldevia.uicore.views.OverlapProgressBar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.github.florent37.shapeofview.shapes.RoundRectView;

public final class ItemChatSingleImageMessageBinding implements ViewBinding {

  @NonNull
  private final FrameLayout rootView;

  /**
   * Found under ID 2131362020, which the documents, image list and single video bindings expose as
   * constraintLayout.
   */
  @NonNull
  public final ConstraintLayout clMessage;

  @NonNull
  public final OverlapProgressBar imageLoadingProgressBar;

  /**
   * Bound from ID 2131362499, the same ID that ItemChatImageBinding uses for imageView and the
   * single video binding uses for firstImageView.
   */
  @NonNull
  public final ImageView firstImageView;

  @NonNull
  public final ImageView ivSendingError;

  @NonNull
  public final RoundRectView roundRectView;

  @NonNull
  public final TextView tvSendingState;

  @NonNull
  public final TextView tvSentTime;

  private ItemChatSingleImageMessageBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout clMessage, @NonNull OverlapProgressBar imageLoadingProgressBar,
      @NonNull ImageView firstImageView, @NonNull ImageView ivSendingError,
      @NonNull RoundRectView roundRectView, @NonNull TextView tvSendingState,
      @NonNull TextView tvSentTime) {
    this.rootView = rootView;
    this.clMessage = clMessage;
    this.imageLoadingProgressBar = imageLoadingProgressBar;
    this.firstImageView = firstImageView;
    this.ivSendingError = ivSendingError;
    this.roundRectView = roundRectView;
    this.tvSendingState = tvSendingState;
    this.tvSentTime = tvSentTime;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatSingleImageMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot stays false so the call yields the FrameLayout root that bind casts; adding to
   * parent happens afterwards, so parent cannot be null when attachToParent is true.
   */
  @NonNull
  public static ItemChatSingleImageMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_chat_single_image_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatSingleImageMessageBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; on a miss, id holds the missing view's ID.
    int id;
    // id is updated before each lookup so that, after a break, it names exactly the child that was
    // missing; for instance, a missing OverlapProgressBar leaves id at 2131362321.
    missingId: {
      id = 2131362020;
      ConstraintLayout clMessage = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clMessage == null) {
        break missingId;
      }

      id = 2131362321;
      OverlapProgressBar imageLoadingProgressBar = (OverlapProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (imageLoadingProgressBar == null) {
        break missingId;
      }

      id = 2131362499;
      ImageView firstImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (firstImageView == null) {
        break missingId;
      }

      id = 2131362512;
      ImageView ivSendingError = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivSendingError == null) {
        break missingId;
      }

      id = 2131362758;
      RoundRectView roundRectView = (RoundRectView) ViewBindings.findChildViewById(rootView, id);
      if (roundRectView == null) {
        break missingId;
      }

      id = 2131363158;
      TextView tvSendingState = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSendingState == null) {
        break missingId;
      }

      id = 2131363159;
      TextView tvSentTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSentTime == null) {
        break missingId;
      }

      return new ItemChatSingleImageMessageBinding((FrameLayout) rootView, clMessage,
          imageLoadingProgressBar, firstImageView, ivSendingError, roundRectView, tvSendingState,
          tvSentTime);
    }
    // Resources.getResourceName gives the textual name of the ID for the message, and throws
    // NotFoundException if the ID is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
