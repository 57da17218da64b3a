package com.beldevia.strana_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.beldevia.strana_android.R;
import com.beldevia.strana_android.views.RoundedProgressBar;

/**
 * Binding for layout_acceptance_checklist_progress. bind() takes the layout or any view it is included in.
 */
public final class LayoutAcceptanceChecklistProgressBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView progressText;

  @NonNull
  public final RoundedProgressBar progressIndicator;

  private LayoutAcceptanceChecklistProgressBinding(@NonNull View rootView, @NonNull TextView progressText, @NonNull RoundedProgressBar progressIndicator) {
    this.rootView = rootView;
    this.progressText = progressText;
    this.progressIndicator = progressIndicator;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAcceptanceChecklistProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAcceptanceChecklistProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_acceptance_checklist_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAcceptanceChecklistProgressBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.progressText;
      TextView progressText = ViewBindings.findChildViewById(rootView, id);
      if (progressText == null) {
        break missingId;
      }

      id = R.id.progressIndicator;
      RoundedProgressBar progressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (progressIndicator == null) {
        break missingId;
      }

      return new LayoutAcceptanceChecklistProgressBinding(rootView, progressText, progressIndicator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
