/*
 * Builds the binding for item_news_zalratia either by inflating it or by wrapping a view already
 * inflated. Both inflate overloads end in bind, which walks the children in one nested chain and
 * throws a NullPointerException naming the first child absent. The private constructor only stores
 * the views bind found, and getRoot returns the outer RoundRectView. Because every field is final,
 * the binding never changes which views it points at.
 */
package com.beldevia.strana_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beldevia.strana_android.R;

import io.github.florent37.shapeofview.shapes.RoundRectView;

/**
 * Binds the report card. Its fields, types and lookup order match the news card, but it inflates
 * item_news_zalratia. All twelve children, from barrier to bottomDivider, are required.
 */
public final class ItemNewsLormeRioBinding implements ViewBinding {
  @NonNull
  private final RoundRectView root;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final ConstraintLayout container;

  /**
   * Bound from R.id.newsImage, not an ID of its own, so when this view is absent the message names
   * id/newsImage.
   */
  @NonNull
  public final ImageView reportImage;

  /**
   * A RoundRectView nested inside the root, which is also a RoundRectView. It is bound separately
   * from root.
   */
  @NonNull
  public final RoundRectView imageContainer;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView sourceText;

  @NonNull
  public final TextView commentsText;

  @NonNull
  public final View topDivider;

  @NonNull
  public final View middleDivider;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public static ItemNewsLormeRioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewsLormeRioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that LayoutInflater returns this layout's root rather than the parent.
    // The parent, if given, still shapes the root's LayoutParams.
    View root = inflater.inflate(R.layout.item_news_zalratia, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; otherwise this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewsLormeRioBinding bind(@NonNull View rootView) {
    // id holds the first required view that was not found
    int id;
    // Each step sets id before its lookup, so whichever lookup returns null leaves its own ID for
    // the message. The order barrier, container, reportImage, imageContainer, texts, then dividers
    // decides which view is reported when several are missing.
    missingId: {
      // No id is set before this first lookup; if it fails, the else branch at the bottom of the
      // chain records R.id.barrier.
      Barrier barrier = ViewBindings.findChildViewById(rootView, R.id.barrier);
      if (barrier != null) {
        id = R.id.container;
        ConstraintLayout container = ViewBindings.findChildViewById(rootView, R.id.container);
        if (container != null) {
          id = R.id.newsImage;
          ImageView reportImage = ViewBindings.findChildViewById(rootView, R.id.newsImage);
          if (reportImage != null) {
            id = R.id.imageContainer;
            RoundRectView imageContainer = ViewBindings.findChildViewById(rootView, R.id.imageContainer);
            if (imageContainer != null) {
              id = R.id.titleText;
              TextView titleText = ViewBindings.findChildViewById(rootView, R.id.titleText);
              if (titleText != null) {
                id = R.id.descriptionText;
                TextView descriptionText = ViewBindings.findChildViewById(rootView, R.id.descriptionText);
                if (descriptionText != null) {
                  id = R.id.dateText;
                  TextView dateText = ViewBindings.findChildViewById(rootView, R.id.dateText);
                  if (dateText != null) {
                    id = R.id.sourceText;
                    TextView sourceText = ViewBindings.findChildViewById(rootView, R.id.sourceText);
                    if (sourceText != null) {
                      id = R.id.commentsText;
                      TextView commentsText = ViewBindings.findChildViewById(rootView, R.id.commentsText);
                      if (commentsText != null) {
                        id = R.id.topDivider;
                        View topDivider = ViewBindings.findChildViewById(rootView, R.id.topDivider);
                        if (topDivider != null) {
                          id = R.id.middleDivider;
                          View middleDivider = ViewBindings.findChildViewById(rootView, R.id.middleDivider);
                          if (middleDivider != null) {
                            id = R.id.bottomDivider;
                            View bottomDivider = ViewBindings.findChildViewById(rootView, R.id.bottomDivider);
                            if (bottomDivider != null) {
                              // This is reached only when all twelve lookups returned non-null.
                              // The cast requires the layout's root to be a RoundRectView.
                              return new ItemNewsLormeRioBinding((RoundRectView) rootView, barrier,
                                  container, reportImage, imageContainer, titleText, descriptionText,
                                  dateText, sourceText, commentsText, topDivider, middleDivider,
                                  bottomDivider);
                            }
                          }
                        }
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
        id = R.id.barrier;
      }
      break missingId;
    }
    // For example, with barrier, container and newsImage found but imageContainer missing, id is
    // still R.id.imageContainer, and the message ends in id/imageContainer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  private ItemNewsLormeRioBinding(@NonNull RoundRectView root, @NonNull Barrier barrier,
      @NonNull ConstraintLayout container, @NonNull ImageView reportImage,
      @NonNull RoundRectView imageContainer, @NonNull TextView titleText,
      @NonNull TextView descriptionText, @NonNull TextView dateText, @NonNull TextView sourceText,
      @NonNull TextView commentsText, @NonNull View topDivider, @NonNull View middleDivider,
      @NonNull View bottomDivider) {
    this.root = root;
    this.barrier = barrier;
    this.container = container;
    this.reportImage = reportImage;
    this.imageContainer = imageContainer;
    this.titleText = titleText;
    this.descriptionText = descriptionText;
    this.dateText = dateText;
    this.sourceText = sourceText;
    this.commentsText = commentsText;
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
