/*
 * Inflates item_news_quiz, or binds a copy already inflated, and exposes its root and nine
 * required children through final fields. Both inflate overloads end in bind, which checks the
 * children in a fixed order and throws a NullPointerException naming the ID of the first one
 * missing. The constructor only stores what bind found.
 */
package com.beldevia.strana_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beldevia.strana_android.R;

import io.github.florent37.shapeofview.shapes.RoundRectView;

/**
 * Binds a quiz card: a RoundRectView root with container, questionText, answerOneText,
 * answerTwoText, answerThreeText, answerFourText and three dividers. All nine children are required.
 */
public final class ItemNewsQuizBinding implements ViewBinding {
  @NonNull
  private final RoundRectView root;

  @NonNull
  public final ConstraintLayout container;

  /**
   * Found under R.id.titleText, so the error for a missing view names id/titleText, not
   * questionText.
   */
  @NonNull
  public final TextView questionText;

  /**
   * Found under R.id.descriptionText; answerTwoText and answerThreeText use IDs with their own
   * names.
   */
  @NonNull
  public final TextView answerOneText;

  @NonNull
  public final TextView answerTwoText;

  @NonNull
  public final TextView answerThreeText;

  /**
   * Found under R.id.commentsText, so that ID is what a failed lookup reports.
   */
  @NonNull
  public final TextView answerFourText;

  @NonNull
  public final View topDivider;

  @NonNull
  public final View middleDivider;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public static ItemNewsQuizBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewsQuizBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the returned view is the layout root and not the parent. The parent, if
    // given, only supplies the root's LayoutParams.
    View root = inflater.inflate(R.layout.item_news_quiz, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewsQuizBinding bind(@NonNull View rootView) {
    // id holds the first required view that was not found
    int id;
    // id is set to each ID just before its lookup, and the else branch covers container. Any null
    // therefore exits this block with the ID to report, while full success returns from inside.
    missingId: {
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, R.id.container);
      if (container != null) {
        id = R.id.titleText;
        TextView questionText = ViewBindings.findChildViewById(rootView, R.id.titleText);
        if (questionText != null) {
          id = R.id.descriptionText;
          TextView answerOneText = ViewBindings.findChildViewById(rootView, R.id.descriptionText);
          if (answerOneText != null) {
            id = R.id.answerTwoText;
            TextView answerTwoText = ViewBindings.findChildViewById(rootView, R.id.answerTwoText);
            if (answerTwoText != null) {
              id = R.id.answerThreeText;
              TextView answerThreeText = ViewBindings.findChildViewById(rootView, R.id.answerThreeText);
              if (answerThreeText != null) {
                id = R.id.commentsText;
                TextView answerFourText = ViewBindings.findChildViewById(rootView, R.id.commentsText);
                if (answerFourText != null) {
                  id = R.id.topDivider;
                  View topDivider = ViewBindings.findChildViewById(rootView, R.id.topDivider);
                  if (topDivider != null) {
                    id = R.id.middleDivider;
                    View middleDivider = ViewBindings.findChildViewById(rootView, R.id.middleDivider);
                    if (middleDivider != null) {
                      id = R.id.bottomDivider;
                      View bottomDivider = ViewBindings.findChildViewById(rootView, R.id.bottomDivider);
                      if (bottomDivider != null) {
                        // Reached only after all nine lookups succeed. The cast requires a
                        // RoundRectView root.
                        return new ItemNewsQuizBinding((RoundRectView) rootView, container,
                            questionText, answerOneText, answerTwoText, answerThreeText,
                            answerFourText, topDivider, middleDivider, bottomDivider);
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
      else {
        id = R.id.container;
      }
      break missingId;
    }
    // For example, with container and questionText found but answerOneText missing, id is
    // R.id.descriptionText and the message ends in id/descriptionText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  private ItemNewsQuizBinding(@NonNull RoundRectView root, @NonNull ConstraintLayout container,
      @NonNull TextView questionText, @NonNull TextView answerOneText,
      @NonNull TextView answerTwoText, @NonNull TextView answerThreeText,
      @NonNull TextView answerFourText, @NonNull View topDivider, @NonNull View middleDivider,
      @NonNull View bottomDivider) {
    this.root = root;
    this.container = container;
    this.questionText = questionText;
    this.answerOneText = answerOneText;
    this.answerTwoText = answerTwoText;
    this.answerThreeText = answerThreeText;
    this.answerFourText = answerFourText;
    this.topDivider = topDivider;
    this.middleDivider = middleDivider;
    this.bottomDivider = bottomDivider;
  }

  @Override
  @NonNull
  public RoundRectView getRoot() {
    return root;
  }
}
