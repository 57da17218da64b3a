package com.beldevia.strana_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beldevia.strana_android.R;
import com.beldevia.uicore.views.GradientButton;
import com.willy.ratingbar.BaseRatingBar;

/**
 * Typed handles to dialog_rate_service. All ten child views must be present, or bind throws before
 * a binding exists.
 */
public final class DialogRateServiceBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final GradientButton submitButton;

  @NonNull
  public final EditText etComment;

  @NonNull
  public final LinearLayout ratingContainer;

  @NonNull
  public final BaseRatingBar ratingBar;

  @NonNull
  public final RecyclerView tagsList;

  @NonNull
  public final TextView tvRatingTitle;

  @NonNull
  public final TextView tvReasonTitle;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final TextView footerText;

  private DialogRateServiceBinding(@NonNull NestedScrollView rootView,
      @NonNull ImageView iconImage, @NonNull GradientButton submitButton,
      @NonNull EditText etComment, @NonNull LinearLayout ratingContainer,
      @NonNull BaseRatingBar ratingBar, @NonNull RecyclerView tagsList,
      @NonNull TextView tvRatingTitle, @NonNull TextView tvReasonTitle, @NonNull TextView hintText,
      @NonNull TextView footerText) {
    this.rootView = rootView;
    this.iconImage = iconImage;
    this.submitButton = submitButton;
    this.etComment = etComment;
    this.ratingContainer = ratingContainer;
    this.ratingBar = ratingBar;
    this.tagsList = tagsList;
    this.tvRatingTitle = tvRatingTitle;
    this.tvReasonTitle = tvReasonTitle;
    this.hintText = hintText;
    this.footerText = footerText;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRateServiceBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the XML root's layout params are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRateServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so bind always receives the NestedScrollView root and not
    // the parent.
    View root = inflater.inflate(R.layout.dialog_rate_service, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRateServiceBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by resource name.
    int id;
    // Views are checked in field order, from iconImage to footerText. When several are missing,
    // only the first in that order is named.
    missingId: {
      id = R.id.iconImage;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.submitButton;
      GradientButton submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.commentInput;
      EditText etComment = ViewBindings.findChildViewById(rootView, id);
      if (etComment == null) {
        break missingId;
      }

      id = R.id.ratingContainer;
      LinearLayout ratingContainer = ViewBindings.findChildViewById(rootView, id);
      if (ratingContainer == null) {
        break missingId;
      }

      id = R.id.ratingBar;
      // The assignment casts to BaseRatingBar, so the ratingBar element must be that class or a
      // subclass, or it throws ClassCastException.
      BaseRatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.tagsList;
      RecyclerView tagsList = ViewBindings.findChildViewById(rootView, id);
      if (tagsList == null) {
        break missingId;
      }

      // tvRatingTitle is looked up by the id rateTitleText.
      id = R.id.rateTitleText;
      TextView tvRatingTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRatingTitle == null) {
        break missingId;
      }

      id = R.id.subtitleText;
      TextView tvReasonTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvReasonTitle == null) {
        break missingId;
      }

      id = R.id.hintText;
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = R.id.footerText;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      // The root must be a NestedScrollView, or the cast throws ClassCastException.
      return new DialogRateServiceBinding((NestedScrollView) rootView, iconImage, submitButton,
          etComment, ratingContainer, ratingBar, tagsList, tvRatingTitle, tvReasonTitle, hintText,
          footerText);
    }
    // For example, a layout lacking hintText fails with "Missing required view with ID:
    // com.beldevia.strana_android:id/hintText".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
