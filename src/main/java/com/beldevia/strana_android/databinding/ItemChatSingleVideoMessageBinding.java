/*
 * Binds the item_chat_single_video_message layout, a FrameLayout root with eight required
 * children: a ConstraintLayout, an OverlapProgressBar, two ImageViews, a MaterialButton, a
 * RoundRectView and two TextViews. The inflate overloads pass the inflated root to bind. bind
 * checks every child by numeric ID in ascending order and calls the private constructor only when
 * all eight are found. Any absent child ends in an exception naming its ID.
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

import com.google.android.material.button.MaterialButton;
import com.beldevia.strana_android.R;
import com.beldevia.uicore.views.OverlapProgressBar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.github.florent37.shapeofview.shapes.RoundRectView;

public final class ItemChatSingleVideoMessageBinding implements ViewBinding {

  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayout;

  /**
   * Uses ID 2131362229, which differs from the 2131362321 that the single image binding uses for
   * its OverlapProgressBar, so the two bars are found under different IDs.
   */
  @NonNull
  public final OverlapProgressBar fileUploadingProgressBar;

  @NonNull
  public final ImageView firstImageView;

  @NonNull
  public final ImageView ivSendingError;

  /**
   * Same ID, 2131362707, as the button of the same name in ItemChatMediaAttachmentBinding.
   */
  @NonNull
  public final MaterialButton playMaterialButton;

  @NonNull
  public final RoundRectView roundRectView;

  @NonNull
  public final TextView tvSendingState;

  @NonNull
  public final TextView tvSentTime;

  private ItemChatSingleVideoMessageBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout constraintLayout, @NonNull OverlapProgressBar fileUploadingProgressBar,
      @NonNull ImageView firstImageView, @NonNull ImageView ivSendingError,
      @NonNull MaterialButton playMaterialButton, @NonNull RoundRectView roundRectView,
      @NonNull TextView tvSendingState, @NonNull TextView tvSentTime) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.fileUploadingProgressBar = fileUploadingProgressBar;
    this.firstImageView = firstImageView;
    this.ivSendingError = ivSendingError;
    this.playMaterialButton = playMaterialButton;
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
  public static ItemChatSingleVideoMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated without attaching so the root, not parent, is returned and cast in
   * bind; parent must be non-null only when attachToParent is true.
   */
  @NonNull
  public static ItemChatSingleVideoMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_chat_single_video_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatSingleVideoMessageBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; on a miss, id holds the missing view's ID.
    int id;
    // With eight lookups, a break can leave id at any of the eight IDs. For example, if every view
    // through the RoundRectView at 2131362758 exists but 2131363158 is absent, the exception names
    // 2131363158.
    missingId: {
      id = 2131362020;
      ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = 2131362229;
      OverlapProgressBar fileUploadingProgressBar = (OverlapProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (fileUploadingProgressBar == null) {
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

      id = 2131362707;
      MaterialButton playMaterialButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (playMaterialButton == null) {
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

      return new ItemChatSingleVideoMessageBinding((FrameLayout) rootView, constraintLayout,
          fileUploadingProgressBar, firstImageView, ivSendingError, playMaterialButton, roundRectView, tvSendingState,
          tvSentTime);
    }
    // The ID is turned into its resource name so the message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
