/*
 * Binds the dialog_nps_poll layout, whose root is a NestedScrollView holding a close button, a
 * submit button, a checkbox, feedback text, two LinearLayout sections, a progress bar, a seek bar,
 * a RecyclerView and four labels. bind resolves thirteen child views by id in a fixed order. It
 * stops at the first one missing and throws a NullPointerException with its resource name. The
 * root is not looked up: it is cast and stored twice, as rootView and as the public
 * nestedScrollView field.
 */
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

public final class DialogNpsPollBinding implements ViewBinding {
  /**
   * Refers to the same object as nestedScrollView; getRoot returns it.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final DumbCheckbox checkboxResident;

  @NonNull
  public final TextView feedbackText;

  @NonNull
  public final LinearLayout footer;

  @NonNull
  public final MaterialProgressBar mpbProgress;

  @NonNull
  public final GradientButton submitButton;

  /**
   * Filled by casting the root, not by a child lookup, so it can never differ from rootView.
   */
  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final RecyclerView rvRate;

  @NonNull
  public final TextView maxLabel;

  @NonNull
  public final TextView minLabel;

  @NonNull
  public final TextView ratingLabel;

  @NonNull
  public final TextView tvRatePoint;

  @NonNull
  public final RateOrderSeekBar ratingSeekBar;

  private DialogNpsPollBinding(@NonNull NestedScrollView rootView,
      @NonNull ImageButton closeButton, @NonNull LinearLayout container,
      @NonNull DumbCheckbox checkboxResident, @NonNull TextView feedbackText,
      @NonNull LinearLayout footer, @NonNull MaterialProgressBar mpbProgress,
      @NonNull GradientButton submitButton, @NonNull NestedScrollView nestedScrollView,
      @NonNull RecyclerView rvRate, @NonNull TextView maxLabel, @NonNull TextView minLabel,
      @NonNull TextView ratingLabel, @NonNull TextView tvRatePoint,
      @NonNull RateOrderSeekBar ratingSeekBar) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.container = container;
    this.checkboxResident = checkboxResident;
    this.feedbackText = feedbackText;
    this.footer = footer;
    this.mpbProgress = mpbProgress;
    this.submitButton = submitButton;
    this.nestedScrollView = nestedScrollView;
    this.rvRate = rvRate;
    this.maxLabel = maxLabel;
    this.minLabel = minLabel;
    this.ratingLabel = ratingLabel;
    this.tvRatePoint = tvRatePoint;
    this.ratingSeekBar = ratingSeekBar;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNpsPollBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the caller gets a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNpsPollBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added only when asked; a true attachToParent needs a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.dialog_nps_poll, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNpsPollBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.close_button;
      ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      // The submit button is checked second, before the checkbox and texts, so the lookup order
      // does not follow the field order. If several views are missing, this order decides which id
      // is reported.
      id = R.id.nps_submit_button;
      GradientButton submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.feedback_check_box;
      DumbCheckbox checkboxResident = ViewBindings.findChildViewById(rootView, id);
      if (checkboxResident == null) {
        break missingId;
      }

      // feedbackText comes from the id feedback_textView, and checkboxResident above comes from
      // feedback_check_box.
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

      // mpbProgress is found under the id nps_loading.
      id = R.id.nps_loading;
      MaterialProgressBar mpbProgress = ViewBindings.findChildViewById(rootView, id);
      if (mpbProgress == null) {
        break missingId;
      }

      // The cast happens midway through the lookups, so a root that is not a NestedScrollView
      // throws ClassCastException here, and no later view is checked.
      NestedScrollView nestedScrollView = (NestedScrollView) rootView;

      // ratingSeekBar is read from user_rating_seekbar.
      id = R.id.user_rating_seekbar;
      RateOrderSeekBar ratingSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingSeekBar == null) {
        break missingId;
      }

      // rvRate is bound from rv_poll, so the field name and the layout id differ.
      id = R.id.rv_poll;
      RecyclerView rvRate = ViewBindings.findChildViewById(rootView, id);
      if (rvRate == null) {
        break missingId;
      }

      id = R.id.footer;
      LinearLayout footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      // The rate labels map tv_rate to ratingLabel, tv_min_rate to minLabel and tv_max_rate to
      // maxLabel.
      id = R.id.tv_rate;
      TextView ratingLabel = ViewBindings.findChildViewById(rootView, id);
      if (ratingLabel == null) {
        break missingId;
      }

      id = R.id.tv_min_rate;
      TextView minLabel = ViewBindings.findChildViewById(rootView, id);
      if (minLabel == null) {
        break missingId;
      }

      id = R.id.tv_max_rate;
      TextView maxLabel = ViewBindings.findChildViewById(rootView, id);
      if (maxLabel == null) {
        break missingId;
      }

      // tvRatePoint is filled from the generic id title.
      id = R.id.title;
      TextView tvRatePoint = ViewBindings.findChildViewById(rootView, id);
      if (tvRatePoint == null) {
        break missingId;
      }

      // Arguments follow the field order, not the lookup order. Each local must go to its own
      // parameter, and the root is passed a second time as nestedScrollView.
      return new DialogNpsPollBinding((NestedScrollView) rootView, closeButton, container,
          checkboxResident, feedbackText, footer, mpbProgress, submitButton, nestedScrollView,
          rvRate, maxLabel, minLabel, ratingLabel, tvRatePoint, ratingSeekBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
