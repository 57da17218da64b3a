/*
 * Binds the dialog_employee_calendar layout, a FrameLayout root holding a button, a progress bar,
 * two RecyclerViews and a title text. The class name does not match the layout it inflates, so the
 * layout file is found through the name used in inflate. bind resolves the five children by id and
 * throws a NullPointerException naming the first one missing.
 */
package com.beldevia.strana_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beldevia.strana_android.R;
import com.beldevia.uicore.views.GradientButton;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

public final class DialogTordeLiaBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final GradientButton button;

  @NonNull
  public final MaterialProgressBar pbProgress;

  @NonNull
  public final RecyclerView firstList;

  @NonNull
  public final RecyclerView secondList;

  @NonNull
  public final TextView timeLabel;

  private DialogTordeLiaBinding(@NonNull FrameLayout rootView,
      @NonNull GradientButton button, @NonNull MaterialProgressBar pbProgress,
      @NonNull RecyclerView firstList, @NonNull RecyclerView secondList,
      @NonNull TextView timeLabel) {
    this.rootView = rootView;
    this.button = button;
    this.pbProgress = pbProgress;
    this.firstList = firstList;
    this.secondList = secondList;
    this.timeLabel = timeLabel;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTordeLiaBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the inflated root is returned detached and
    // without parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTordeLiaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates dialog_employee_calendar unattached and adds it only when asked. A true
    // attachToParent needs a non-null parent, since addView is called on it.
    View root = inflater.inflate(R.layout.dialog_employee_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTordeLiaBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.button;
      GradientButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      // pbProgress is found under the id progress_bar.
      id = R.id.progress_bar;
      MaterialProgressBar pbProgress = ViewBindings.findChildViewById(rootView, id);
      if (pbProgress == null) {
        break missingId;
      }

      // firstList is bound from recycler_view, and secondList below from recycler_view_time.
      id = R.id.recycler_view;
      RecyclerView firstList = ViewBindings.findChildViewById(rootView, id);
      if (firstList == null) {
        break missingId;
      }

      id = R.id.recycler_view_time;
      RecyclerView secondList = ViewBindings.findChildViewById(rootView, id);
      if (secondList == null) {
        break missingId;
      }

      // timeLabel is bound from the generic id title.
      id = R.id.title;
      TextView timeLabel = ViewBindings.findChildViewById(rootView, id);
      if (timeLabel == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException even after all five
      // lookups succeed.
      return new DialogTordeLiaBinding((FrameLayout) rootView, button, pbProgress,
          firstList, secondList, timeLabel);
    }
    // Reached only through a break, with id naming the lookup that failed; if several views are
    // missing, the earliest in the order above is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
