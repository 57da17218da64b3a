package com.beldevia.strana_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beldevia.strana_android.R;
import com.beldevia.strana_android.views.DumbCheckbox;
import com.beldevia.strana_android.views.RateOrderSeekBar;
import com.beldevia.uicore.views.GradientButton;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

/**
 * Binding for dialog_nps_poll. The root NestedScrollView is exposed twice, through getRoot and
 * through nestedScrollView, and both refer to the same object.
 */
public final class DialogNpsPollBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final DumbCheckbox feedbackCheckBox;

  @NonNull
  public final TextView feedbackText;

  @NonNull
  public final LinearLayout footer;

  @NonNull
  public final MaterialProgressBar npsLoading;

  @NonNull
  public final GradientButton npsSubmitButton;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvMaxRate;

  @NonNull
  public final TextView tvMinRate;

  @NonNull
  public final TextView tvRate;

  @NonNull
  public final TextView tvRatePoint;

  @NonNull
  public final RateOrderSeekBar userRatingSeekbar;

  private DialogNpsPollBinding(@NonNull NestedScrollView rootView,
      @NonNull ImageButton closeButton, @NonNull LinearLayout container,
      @NonNull DumbCheckbox feedbackCheckBox, @NonNull TextView feedbackText,
      @NonNull LinearLayout footer, @NonNull MaterialProgressBar npsLoading,
      @NonNull GradientButton npsSubmitButton, @NonNull NestedScrollView nestedScrollView,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvMaxRate, @NonNull TextView tvMinRate,
      @NonNull TextView tvRate, @NonNull TextView tvRatePoint,
      @NonNull RateOrderSeekBar userRatingSeekbar) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.container = container;
    this.feedbackCheckBox = feedbackCheckBox;
    this.feedbackText = feedbackText;
    this.footer = footer;
    this.npsLoading = npsLoading;
    this.npsSubmitButton = npsSubmitButton;
    this.nestedScrollView = nestedScrollView;
    this.recyclerView = recyclerView;
    this.tvMaxRate = tvMaxRate;
    this.tvMinRate = tvMinRate;
    this.tvRate = tvRate;
    this.tvRatePoint = tvRatePoint;
    this.userRatingSeekbar = userRatingSeekbar;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNpsPollBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNpsPollBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_nps_poll, parent, false);
    // attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNpsPollBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported by name.
    int id;
    // The required lookups run in this order. The first one that returns null ends the block and
    // is the only id reported.
    missingId: {
      id = R.id.close_button;
      ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.nps_submit_button;
      GradientButton npsSubmitButton = ViewBindings.findChildViewById(rootView, id);
      if (npsSubmitButton == null) {
        break missingId;
      }

      id = R.id.feedback_check_box;
      DumbCheckbox feedbackCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (feedbackCheckBox == null) {
        break missingId;
      }

      // The id feedback_textView is mixed case and must match the layout exactly.
      id = R.id.feedback_textView;
      TextView feedbackText = ViewBindings.findChildViewById(rootView, id);
      if (feedbackText == null) {
        break missingId;
      }

      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.nps_loading;
      MaterialProgressBar npsLoading = ViewBindings.findChildViewById(rootView, id);
      if (npsLoading == null) {
        break missingId;
      }

      // The root is taken directly rather than looked up, because findChildViewById searches only
      // the children of rootView. The cast also means a root of the wrong type throws
      // ClassCastException here, before the remaining lookups can report a missing view.
      NestedScrollView nestedScrollView = (NestedScrollView) rootView;

      id = R.id.user_rating_seekbar;
      RateOrderSeekBar userRatingSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (userRatingSeekbar == null) {
        break missingId;
      }

      // recyclerView is bound from rv_poll, so the field name and the layout id differ.
      id = R.id.rv_poll;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.footer;
      LinearLayout footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      id = R.id.tv_rate;
      TextView tvRate = ViewBindings.findChildViewById(rootView, id);
      if (tvRate == null) {
        break missingId;
      }

      id = R.id.tv_min_rate;
      TextView tvMinRate = ViewBindings.findChildViewById(rootView, id);
      if (tvMinRate == null) {
        break missingId;
      }

      id = R.id.tv_max_rate;
      TextView tvMaxRate = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxRate == null) {
        break missingId;
      }

      // tvRatePoint comes from the view with id title, so changing that id in the layout makes
      // bind throw here.
      id = R.id.title;
      TextView tvRatePoint = ViewBindings.findChildViewById(rootView, id);
      if (tvRatePoint == null) {
        break missingId;
      }

      return new DialogNpsPollBinding((NestedScrollView) rootView, closeButton, container,
          feedbackCheckBox, feedbackText, footer, npsLoading, npsSubmitButton, nestedScrollView,
          recyclerView, tvMaxRate, tvMinRate, tvRate, tvRatePoint, userRatingSeekbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
