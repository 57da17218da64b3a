package com.beldevia.strana_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.beldevia.strana_android.R;
import com.beldevia.strana_android.views.DumbCheckbox;
import io.github.florent37.shapeofview.shapes.RoundRectView;

/**
 * Binding for item_quiz_checkbox_option.
 */
public final class ItemQuizCheckboxOptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final DumbCheckbox checkbox;

  @NonNull
  public final TextView label;

  @NonNull
  public final RoundRectView rectImage;

  @NonNull
  public final ImageView icon;

  private ItemQuizCheckboxOptionBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout content, @NonNull DumbCheckbox checkbox, @NonNull TextView label, @NonNull RoundRectView rectImage, @NonNull ImageView icon) {
    this.rootView = rootView;
    this.content = content;
    this.checkbox = checkbox;
    this.label = label;
    this.rectImage = rectImage;
    this.icon = icon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemQuizCheckboxOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQuizCheckboxOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_quiz_checkbox_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQuizCheckboxOptionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.checkbox;
      DumbCheckbox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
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

      return new ItemQuizCheckboxOptionBinding((LinearLayout) rootView, content, checkbox, label, rectImage, icon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
