/*
 * Gives typed access to the item_service_request_state layout under a LinearLayout root: two
 * MaterialButtons, two RoundRectViews and two text views. Either inflate builds the tree and hands
 * its root to bind. bind finds the six children by id in a fixed order and returns one binding
 * holding them all with the root, or throws an exception naming the first id it could not find.
 */
package com.beldevia.strana_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.beldevia.strana_android.R;

import io.github.florent37.shapeofview.shapes.RoundRectView;

public final class ItemServiceRequestStateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton firstButton;

  /**
   * Filled from R.id.secondButton, not from an id named after this field.
   */
  @NonNull
  public final MaterialButton mbChangeRate;

  /**
   * Filled from R.id.firstFrame; rrvButtonRate below is filled from R.id.secondFrame.
   */
  @NonNull
  public final RoundRectView rectRate;

  @NonNull
  public final RoundRectView rrvButtonRate;

  /**
   * firstText and secondText come from R.id.stateFirstText and R.id.stateSecondText, unlike the
   * same-named fields of ItemServiceRequestManagerBinding, which use ids of their own names.
   */
  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  private ItemServiceRequestStateBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton firstButton, @NonNull MaterialButton mbChangeRate,
      @NonNull RoundRectView rectRate, @NonNull RoundRectView rrvButtonRate,
      @NonNull TextView firstText, @NonNull TextView secondText) {
    this.rootView = rootView;
    this.firstButton = firstButton;
    this.mbChangeRate = mbChangeRate;
    this.rectRate = rectRate;
    this.rrvButtonRate = rrvButtonRate;
    this.firstText = firstText;
    this.secondText = secondText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemServiceRequestStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemServiceRequestStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so parent only shapes the layout parameters; a true
    // attachToParent then calls addView on parent, which must not be null.
    View root = inflater.inflate(R.layout.item_service_request_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemServiceRequestStateBinding bind(@NonNull View rootView) {
    int id;
    // The six lookups run in field order and each null breaks out with id set to that lookup, so a
    // layout without R.id.firstFrame yields a message naming it even if later views are also
    // absent.
    missingId: {
      id = R.id.firstButton;
      MaterialButton firstButton = ViewBindings.findChildViewById(rootView, id);
      if (firstButton == null) {
        break missingId;
      }

      id = R.id.secondButton;
      MaterialButton mbChangeRate = ViewBindings.findChildViewById(rootView, id);
      if (mbChangeRate == null) {
        break missingId;
      }

      id = R.id.firstFrame;
      RoundRectView rectRate = ViewBindings.findChildViewById(rootView, id);
      if (rectRate == null) {
        break missingId;
      }

      id = R.id.secondFrame;
      RoundRectView rrvButtonRate = ViewBindings.findChildViewById(rootView, id);
      if (rrvButtonRate == null) {
        break missingId;
      }

      id = R.id.stateFirstText;
      TextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.stateSecondText;
      TextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      return new ItemServiceRequestStateBinding((LinearLayout) rootView, firstButton, mbChangeRate,
          rectRate, rrvButtonRate, firstText, secondText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
