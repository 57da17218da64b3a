/*
 * Binds item_quiz_radio_button_option, a FrameLayout root with five required descendants that are
 * exposed as public final fields. inflate builds the tree and hands the root to bind. bind
 * resolves the descendants by resource id in a fixed order: layout, image, checkbox, roundRect,
 * title. It either returns a fully populated binding or throws an exception naming the first view
 * it could not find, so callers never see a binding with a null field.
 */
package com.beldevia.strana_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.beldevia.strana_android.R;
import com.beldevia.strana_android.views.DumbCheckbox;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.github.florent37.shapeofview.shapes.RoundRectView;

public final class ItemQuizRadioButtonOptionBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final ImageView image;

  @NonNull
  public final DumbCheckbox checkbox;

  /**
   * This RoundRectView is a descendant found by id, not the root; ItemRateServiceBinding by
   * contrast uses its root for its roundRect field.
   */
  @NonNull
  public final RoundRectView roundRect;

  @NonNull
  public final TextView title;

  private ItemQuizRadioButtonOptionBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout layout, @NonNull ImageView image, @NonNull DumbCheckbox checkbox,
      @NonNull RoundRectView roundRect, @NonNull TextView title) {
    this.rootView = rootView;
    this.layout = layout;
    this.image = image;
    this.checkbox = checkbox;
    this.roundRect = roundRect;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemQuizRadioButtonOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQuizRadioButtonOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; addView attaches the root only when asked, and in that case parent must
    // be non-null.
    View root = inflater.inflate(R.layout.item_quiz_radio_button_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQuizRadioButtonOptionBinding bind(@NonNull View rootView) {
    // When a lookup fails, id holds the resource id of the missing view.
    int id;
    // Every failed lookup breaks out of this labeled block to the throw after it, skipping the
    // constructor. Because each break leaves id unchanged, the id that failed is the one reported.
    missingId: {
      id = 2131362023;
      // Example: if layout and image are found but the checkbox lookup returns null, the break
      // leaves id at the checkbox's value, and the message names that resource. roundRect and
      // title are then never searched.
      LinearLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = 2131362499;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = 2131362749;
      // findChildViewById is generic, so the DumbCheckbox type is checked only by the cast at this
      // assignment; a view of another class under this id throws ClassCastException instead of
      // reaching the missing-view path.
      DumbCheckbox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = 2131362758;
      RoundRectView roundRect = ViewBindings.findChildViewById(rootView, id);
      if (roundRect == null) {
        break missingId;
      }

      id = 2131363117;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // This is reached only when all five lookups succeeded. The root cast assumes the layout's
      // root is a FrameLayout.
      return new ItemQuizRadioButtonOptionBinding((FrameLayout) rootView, layout, image, checkbox,
          roundRect, title);
    }
    // getResourceName turns the numeric id into its full resource name for the message. It throws
    // Resources.NotFoundException if the id is absent from the app's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
