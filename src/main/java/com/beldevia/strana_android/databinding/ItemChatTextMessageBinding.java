/*
 * Binds the item_chat_text_message layout, a FrameLayout root with eight required children: one
 * ImageView, two LinearLayouts and five TextViews. Each inflate overload passes its inflated root
 * to bind, which finds all eight by numeric ID and is the sole caller of the private constructor.
 * Unlike the other message bindings with a FrameLayout root, this one looks up no
 * ConstraintLayout. A missing child stops bind with an exception.
 */
package com.beldevia.strana_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.beldevia.strana_android.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemChatTextMessageBinding implements ViewBinding {

  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivSendingError;

  /**
   * Uses ID 2131362539, which ItemChatImageListMessageBinding binds as linearLayout.
   */
  @NonNull
  public final LinearLayout firstLinearLayout;

  @NonNull
  public final LinearLayout secondLinearLayout;

  @NonNull
  public final TextView tvSenderName;

  @NonNull
  public final TextView secondTextView;

  /**
   * Bound from 2131363157, the ID that the documents and image list bindings expose as
   * firstTextView.
   */
  @NonNull
  public final TextView thirdTextView;

  @NonNull
  public final TextView tvSendingState;

  @NonNull
  public final TextView tvSentTime;

  private ItemChatTextMessageBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivSendingError,
      @NonNull LinearLayout firstLinearLayout, @NonNull LinearLayout secondLinearLayout,
      @NonNull TextView tvSenderName, @NonNull TextView secondTextView,
      @NonNull TextView thirdTextView, @NonNull TextView tvSendingState,
      @NonNull TextView tvSentTime) {
    this.rootView = rootView;
    this.ivSendingError = ivSendingError;
    this.firstLinearLayout = firstLinearLayout;
    this.secondLinearLayout = secondLinearLayout;
    this.tvSenderName = tvSenderName;
    this.secondTextView = secondTextView;
    this.thirdTextView = thirdTextView;
    this.tvSendingState = tvSendingState;
    this.tvSentTime = tvSentTime;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatTextMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches, so the returned view is this layout's FrameLayout root; parent is
   * only used, and so must be non-null, when attachToParent is true.
   */
  @NonNull
  public static ItemChatTextMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_chat_text_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatTextMessageBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; on a miss, id holds the missing view's ID.
    int id;
    // The first lookup to fail breaks out with id set to its ID. For example, a layout lacking the
    // view at 2131363075 leaves id there and skips the four lookups after it.
    missingId: {
      id = 2131362512;
      ImageView ivSendingError = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivSendingError == null) {
        break missingId;
      }

      id = 2131362539;
      LinearLayout firstLinearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (firstLinearLayout == null) {
        break missingId;
      }

      id = 2131362543;
      LinearLayout secondLinearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (secondLinearLayout == null) {
        break missingId;
      }

      id = 2131363075;
      TextView tvSenderName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSenderName == null) {
        break missingId;
      }

      id = 2131363103;
      TextView secondTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (secondTextView == null) {
        break missingId;
      }

      id = 2131363157;
      TextView thirdTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (thirdTextView == null) {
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

      return new ItemChatTextMessageBinding((FrameLayout) rootView, ivSendingError, firstLinearLayout,
          secondLinearLayout, tvSenderName, secondTextView, thirdTextView, tvSendingState,
          tvSentTime);
    }
    // The resource name of id, rather than the raw number, goes into the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
