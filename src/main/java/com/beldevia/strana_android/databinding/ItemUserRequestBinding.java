package com.beldevia.strana_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.beldevia.strana_android.R;
import com.google.android.material.button.MaterialButton;

/**
 * Binding for item_user_request.
 */
public final class ItemUserRequestBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final TextView tvRerate;

  @NonNull
  public final MaterialButton btOpen;

  @NonNull
  public final TextView commentText;

  @NonNull
  public final TextView counterText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final LinearLayout rectRate;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final FrameLayout rectMessagesCount;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView addressText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final LinearLayout groupCompletion;

  @NonNull
  public final TextView subtitleText;

  private ItemUserRequestBinding(@NonNull LinearLayout rootView, @NonNull TextView headerText, @NonNull TextView tvRerate, @NonNull MaterialButton btOpen, @NonNull TextView commentText, @NonNull TextView counterText, @NonNull TextView priceText, @NonNull LinearLayout rectRate, @NonNull TextView footerText, @NonNull FrameLayout rectMessagesCount, @NonNull TextView dateText, @NonNull TextView addressText, @NonNull TextView timeText, @NonNull LinearLayout groupCompletion, @NonNull TextView subtitleText) {
    this.rootView = rootView;
    this.headerText = headerText;
    this.tvRerate = tvRerate;
    this.btOpen = btOpen;
    this.commentText = commentText;
    this.counterText = counterText;
    this.priceText = priceText;
    this.rectRate = rectRate;
    this.footerText = footerText;
    this.rectMessagesCount = rectMessagesCount;
    this.dateText = dateText;
    this.addressText = addressText;
    this.timeText = timeText;
    this.groupCompletion = groupCompletion;
    this.subtitleText = subtitleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserRequestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_user_request, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserRequestBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.headerText;
      TextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = R.id.tvRerate;
      TextView tvRerate = ViewBindings.findChildViewById(rootView, id);
      if (tvRerate == null) {
        break missingId;
      }

      id = R.id.btOpen;
      MaterialButton btOpen = ViewBindings.findChildViewById(rootView, id);
      if (btOpen == null) {
        break missingId;
      }

      id = R.id.commentText;
      TextView commentText = ViewBindings.findChildViewById(rootView, id);
      if (commentText == null) {
        break missingId;
      }

      id = R.id.counterText;
      TextView counterText = ViewBindings.findChildViewById(rootView, id);
      if (counterText == null) {
        break missingId;
      }

      id = R.id.priceText;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.rectRate;
      LinearLayout rectRate = ViewBindings.findChildViewById(rootView, id);
      if (rectRate == null) {
        break missingId;
      }

      id = R.id.footerText;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      id = R.id.rectMessagesCount;
      FrameLayout rectMessagesCount = ViewBindings.findChildViewById(rootView, id);
      if (rectMessagesCount == null) {
        break missingId;
      }

      id = R.id.dateText;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.addressText;
      TextView addressText = ViewBindings.findChildViewById(rootView, id);
      if (addressText == null) {
        break missingId;
      }

      id = R.id.timeText;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.groupCompletion;
      LinearLayout groupCompletion = ViewBindings.findChildViewById(rootView, id);
      if (groupCompletion == null) {
        break missingId;
      }

      id = R.id.subtitleText;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      return new ItemUserRequestBinding((LinearLayout) rootView, headerText, tvRerate, btOpen, commentText, counterText, priceText, rectRate, footerText, rectMessagesCount, dateText, addressText, timeText, groupCompletion, subtitleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
