package com.beldevia.strana_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.beldevia.strana_android.R;
import com.beldevia.uicore.views.OverlapProgressBar;
import com.google.android.material.appbar.MaterialToolbar;

/**
 * Binding for fragment_chat.
 */
public final class FragmentChatBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llChatRoot;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final OverlapProgressBar progressChat;

  @NonNull
  public final TextView tvNoMessages;

  @NonNull
  public final RecyclerView messageList;

  @NonNull
  public final RecyclerView suggestionList;

  @NonNull
  public final RecyclerView attachmentList;

  @NonNull
  public final View viewDivider;

  @NonNull
  public final TextView chatClosedNote;

  @NonNull
  public final ConstraintLayout clChat;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final EditText etMessage;

  @NonNull
  public final ImageButton btSend;

  private FragmentChatBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llChatRoot, @NonNull MaterialToolbar toolbar, @NonNull OverlapProgressBar progressChat, @NonNull TextView tvNoMessages, @NonNull RecyclerView messageList, @NonNull RecyclerView suggestionList, @NonNull RecyclerView attachmentList, @NonNull View viewDivider, @NonNull TextView chatClosedNote, @NonNull ConstraintLayout clChat, @NonNull ImageView imageView, @NonNull EditText etMessage, @NonNull ImageButton btSend) {
    this.rootView = rootView;
    this.llChatRoot = llChatRoot;
    this.toolbar = toolbar;
    this.progressChat = progressChat;
    this.tvNoMessages = tvNoMessages;
    this.messageList = messageList;
    this.suggestionList = suggestionList;
    this.attachmentList = attachmentList;
    this.viewDivider = viewDivider;
    this.chatClosedNote = chatClosedNote;
    this.clChat = clChat;
    this.imageView = imageView;
    this.etMessage = etMessage;
    this.btSend = btSend;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChatBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.llChatRoot;
      LinearLayout llChatRoot = ViewBindings.findChildViewById(rootView, id);
      if (llChatRoot == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.progressChat;
      OverlapProgressBar progressChat = ViewBindings.findChildViewById(rootView, id);
      if (progressChat == null) {
        break missingId;
      }

      id = R.id.tvNoMessages;
      TextView tvNoMessages = ViewBindings.findChildViewById(rootView, id);
      if (tvNoMessages == null) {
        break missingId;
      }

      id = R.id.messageList;
      RecyclerView messageList = ViewBindings.findChildViewById(rootView, id);
      if (messageList == null) {
        break missingId;
      }

      id = R.id.suggestionList;
      RecyclerView suggestionList = ViewBindings.findChildViewById(rootView, id);
      if (suggestionList == null) {
        break missingId;
      }

      id = R.id.attachmentList;
      RecyclerView attachmentList = ViewBindings.findChildViewById(rootView, id);
      if (attachmentList == null) {
        break missingId;
      }

      id = R.id.viewDivider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      id = R.id.chatClosedNote;
      TextView chatClosedNote = ViewBindings.findChildViewById(rootView, id);
      if (chatClosedNote == null) {
        break missingId;
      }

      id = R.id.clChat;
      ConstraintLayout clChat = ViewBindings.findChildViewById(rootView, id);
      if (clChat == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.etMessage;
      EditText etMessage = ViewBindings.findChildViewById(rootView, id);
      if (etMessage == null) {
        break missingId;
      }

      id = R.id.btSend;
      ImageButton btSend = ViewBindings.findChildViewById(rootView, id);
      if (btSend == null) {
        break missingId;
      }

      return new FragmentChatBinding((LinearLayout) rootView, llChatRoot, toolbar, progressChat, tvNoMessages, messageList, suggestionList, attachmentList, viewDivider, chatClosedNote, clChat, imageView, etMessage, btSend);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
