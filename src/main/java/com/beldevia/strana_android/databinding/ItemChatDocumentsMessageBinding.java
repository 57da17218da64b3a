/*
 * Binds the item_chat_documents_message layout, a FrameLayout root with seven required children,
 * to typed final fields. Both inflate overloads inflate the layout and pass its root to bind. bind
 * is the only caller of the private constructor, so every instance comes from a lookup of all
 * seven children by numeric ID. A missing child makes bind throw rather than return a partial
 * binding, and each field keeps pointing at the view tree it was found in.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.beldevia.strana_android.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemChatDocumentsMessageBinding implements ViewBinding {

  /**
   * bind casts the given view to FrameLayout, so a root of any other type fails there with
   * ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final ImageView ivSendingError;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView firstTextView;

  /**
   * Bound from ID 2131363158; together with tvSentTime on 2131363159, this is the same ID pair
   * that the single image, single video and text message bindings use.
   */
  @NonNull
  public final TextView tvSendingState;

  @NonNull
  public final TextView tvSentTime;

  private ItemChatDocumentsMessageBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout constraintLayout, @NonNull LinearLayout linearLayout,
      @NonNull ImageView ivSendingError, @NonNull RecyclerView recyclerView,
      @NonNull TextView firstTextView, @NonNull TextView tvSendingState,
      @NonNull TextView tvSentTime) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.linearLayout = linearLayout;
    this.ivSendingError = ivSendingError;
    this.recyclerView = recyclerView;
    this.firstTextView = firstTextView;
    this.tvSendingState = tvSendingState;
    this.tvSentTime = tvSentTime;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatDocumentsMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false so the call returns the layout root itself, which bind casts;
   * passing true would return parent instead. Attaching is then done by addView, so parent must be
   * non-null whenever attachToParent is true.
   */
  @NonNull
  public static ItemChatDocumentsMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_chat_documents_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatDocumentsMessageBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; on a miss, id holds the missing view's ID.
    int id;
    // A failed lookup breaks to the throw below with id still set to that view's ID. For example,
    // if 2131362020 resolves but 2131362228 does not, the error names 2131362228. Only the first
    // missing view in this order is reported.
    missingId: {
      id = 2131362020;
      ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = 2131362228;
      LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = 2131362512;
      ImageView ivSendingError = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivSendingError == null) {
        break missingId;
      }

      id = 2131362808;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = 2131363157;
      TextView firstTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (firstTextView == null) {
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

      return new ItemChatDocumentsMessageBinding((FrameLayout) rootView, constraintLayout,
          linearLayout, ivSendingError, recyclerView, firstTextView, tvSendingState, tvSentTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
