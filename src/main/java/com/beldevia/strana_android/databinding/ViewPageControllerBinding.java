package com.beldevia.strana_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.beldevia.strana_android.R;

/**
 * Binding for view_page_controller.
 */
public final class ViewPageControllerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btPrev;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ImageButton btNext;

  private ViewPageControllerBinding(@NonNull LinearLayout rootView, @NonNull ImageButton btPrev,
      @NonNull TextView tvTitle, @NonNull ImageButton btNext) {
    this.rootView = rootView;
    this.btPrev = btPrev;
    this.tvTitle = tvTitle;
    this.btNext = btNext;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPageControllerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPageControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_page_controller, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPageControllerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btPrev;
      ImageButton btPrev = ViewBindings.findChildViewById(rootView, id);
      if (btPrev == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.btNext;
      ImageButton btNext = ViewBindings.findChildViewById(rootView, id);
      if (btNext == null) {
        break missingId;
      }

      return new ViewPageControllerBinding((LinearLayout) rootView, btPrev, tvTitle, btNext);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
