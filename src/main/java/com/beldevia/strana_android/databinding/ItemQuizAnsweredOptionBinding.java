package com.beldevia.strana_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.beldevia.strana_android.R;
import io.github.florent37.shapeofview.shapes.RoundRectView;

/**
 * Binding for item_quiz_answered_option.
 */
public final class ItemQuizAnsweredOptionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView optionText;

  @NonNull
  public final TextView answerText;

  @NonNull
  public final ImageView ivSelectedMark;

  @NonNull
  public final Guideline guidPercentage;

  @NonNull
  public final RoundRectView rectImage;

  @NonNull
  public final ImageView icon;

  private ItemQuizAnsweredOptionBinding(@NonNull ConstraintLayout rootView, @NonNull TextView optionText, @NonNull TextView answerText, @NonNull ImageView ivSelectedMark, @NonNull Guideline guidPercentage, @NonNull RoundRectView rectImage, @NonNull ImageView icon) {
    this.rootView = rootView;
    this.optionText = optionText;
    this.answerText = answerText;
    this.ivSelectedMark = ivSelectedMark;
    this.guidPercentage = guidPercentage;
    this.rectImage = rectImage;
    this.icon = icon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemQuizAnsweredOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQuizAnsweredOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_quiz_answered_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQuizAnsweredOptionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.optionText;
      TextView optionText = ViewBindings.findChildViewById(rootView, id);
      if (optionText == null) {
        break missingId;
      }

      id = R.id.answerText;
      TextView answerText = ViewBindings.findChildViewById(rootView, id);
      if (answerText == null) {
        break missingId;
      }

      id = R.id.ivSelectedMark;
      ImageView ivSelectedMark = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectedMark == null) {
        break missingId;
      }

      id = R.id.guidPercentage;
      Guideline guidPercentage = ViewBindings.findChildViewById(rootView, id);
      if (guidPercentage == null) {
        break missingId;
      }

      id = R.id.rectImage;
      RoundRectView rectImage = ViewBindings.findChildViewById(rootView, id);
      if (rectImage == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      return new ItemQuizAnsweredOptionBinding((ConstraintLayout) rootView, optionText, answerText, ivSelectedMark, guidPercentage, rectImage, icon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
