/*
 * Inflates the item_loading_more layout, or wraps a copy already inflated, and returns typed
 * references to its ConstraintLayout root and seven required children. Both inflate overloads end
 * in bind, which looks the children up by ID in a fixed order and then either builds the binding
 * or throws for the first child that is absent. The private constructor only stores what bind
 * found, and every field is final, so a binding keeps the same views for its whole life.
 */
package com.beldevia.strana_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.beldevia.strana_android.R;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

public final class ItemLoadingMoreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final MaterialButton loadMoreButton;

  /**
   * A ConstraintLayout Group: setting its visibility applies to each view it references in the
   * layout, so one call shows or hides that whole set. retryGroup below works the same way.
   */
  @NonNull
  public final Group loadingGroup;

  @NonNull
  public final Group retryGroup;

  @NonNull
  public final MaterialProgressBar progressBar;

  @NonNull
  public final TextView primaryText;

  @NonNull
  public final TextView secondaryText;

  @NonNull
  public final TextView counterText;

  @NonNull
  public static ItemLoadingMoreBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes are not turned into LayoutParams, and the view
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLoadingMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached even when attaching is asked for, because passing true would make
    // LayoutInflater return the parent instead of the layout root, and bind needs the root. The
    // parent, if given, still supplies the root's LayoutParams.
    View root = inflater.inflate(R.layout.item_loading_more, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLoadingMoreBinding bind(@NonNull View rootView) {
    // id holds the first required view that was not found
    int id;
    // Only the path where every lookup succeeds returns from inside this block; any null falls out
    // to the single throw below. Each step sets id before its lookup, and the else branch covers
    // the first lookup, so id is always assigned when the block is left.
    missingId: {
      MaterialButton loadMoreButton = ViewBindings.findChildViewById(rootView, R.id.loadMoreButton);
      if (loadMoreButton != null) {
        id = R.id.loadingGroup;
        Group loadingGroup = ViewBindings.findChildViewById(rootView, R.id.loadingGroup);
        if (loadingGroup != null) {
          id = R.id.retryGroup;
          Group retryGroup = ViewBindings.findChildViewById(rootView, R.id.retryGroup);
          if (retryGroup != null) {
            id = R.id.progressBar;
            MaterialProgressBar progressBar = ViewBindings.findChildViewById(rootView, R.id.progressBar);
            if (progressBar != null) {
              id = R.id.primaryText;
              TextView primaryText = ViewBindings.findChildViewById(rootView, R.id.primaryText);
              if (primaryText != null) {
                id = R.id.secondaryText;
                TextView secondaryText = ViewBindings.findChildViewById(rootView, R.id.secondaryText);
                if (secondaryText != null) {
                  id = R.id.counterText;
                  TextView counterText = ViewBindings.findChildViewById(rootView, R.id.counterText);
                  if (counterText != null) {
                    // The cast expects the layout's root to be a ConstraintLayout; any other root
                    // type throws ClassCastException.
                    return new ItemLoadingMoreBinding((ConstraintLayout) rootView, loadMoreButton,
                        loadingGroup, retryGroup, progressBar, primaryText, secondaryText,
                        counterText);
                  }
                }
              }
            }
          }
        }
      }
      else {
        id = R.id.loadMoreButton;
      }
      break missingId;
    }
    // getResourceName gives the full package:type/entry name. For example, if loadMoreButton and
    // loadingGroup are found but retryGroup is not, id is still R.id.retryGroup and the message
    // ends in id/retryGroup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  private ItemLoadingMoreBinding(@NonNull ConstraintLayout root,
      @NonNull MaterialButton loadMoreButton, @NonNull Group loadingGroup,
      @NonNull Group retryGroup, @NonNull MaterialProgressBar progressBar,
      @NonNull TextView primaryText, @NonNull TextView secondaryText, @NonNull TextView counterText) {
    this.root = root;
    this.loadMoreButton = loadMoreButton;
    this.loadingGroup = loadingGroup;
    this.retryGroup = retryGroup;
    this.progressBar = progressBar;
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
    this.counterText = counterText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }
}
