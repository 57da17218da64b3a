package com.beldevia.strana_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.beldevia.strana_android.R;
import com.beldevia.uicore.views.GradientButton;
import com.beldevia.uicore.views.OverlapProgressBar;

/**
 * Binding for dialog_cancel_service.
 */
public final class DialogCancelServiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout rootFrameLayout;

  @NonNull
  public final RecyclerView rvCancellationReasons;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final EditText etComment;

  @NonNull
  public final View divider;

  @NonNull
  public final GradientButton btSendReason;

  @NonNull
  public final OverlapProgressBar progressBar;

  private DialogCancelServiceBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout rootFrameLayout, @NonNull RecyclerView rvCancellationReasons, @NonNull TextView secondText, @NonNull EditText etComment, @NonNull View divider, @NonNull GradientButton btSendReason, @NonNull OverlapProgressBar progressBar) {
    this.rootView = rootView;
    this.rootFrameLayout = rootFrameLayout;
    this.rvCancellationReasons = rvCancellationReasons;
    this.secondText = secondText;
    this.etComment = etComment;
    this.divider = divider;
    this.btSendReason = btSendReason;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCancelServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCancelServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_cancel_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCancelServiceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rootFrameLayout;
      FrameLayout rootFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootFrameLayout == null) {
        break missingId;
      }

      id = R.id.rvCancellationReasons;
      RecyclerView rvCancellationReasons = ViewBindings.findChildViewById(rootView, id);
      if (rvCancellationReasons == null) {
        break missingId;
      }

      id = R.id.secondText;
      TextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = R.id.etComment;
      EditText etComment = ViewBindings.findChildViewById(rootView, id);
      if (etComment == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.btSendReason;
      GradientButton btSendReason = ViewBindings.findChildViewById(rootView, id);
      if (btSendReason == null) {
        break missingId;
      }

      id = R.id.progressBar;
      OverlapProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      return new DialogCancelServiceBinding((LinearLayout) rootView, rootFrameLayout, rvCancellationReasons, secondText, etComment, divider, btSendReason, progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
