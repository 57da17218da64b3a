/*
 * Binds the fragment_acceptance_checklist layout, whose root is a CoordinatorLayout holding a
 * content area, an app bar, a progress bar, a checklist list, a toolbar and an included progress
 * layout. The inflate overloads inflate the layout and call bind. bind looks up each child in
 * order and throws a NullPointerException naming the first missing id. The included layout is
 * exposed through its own binding class, built inside bind, rather than as a plain View.
 */
package com.beldevia.strana_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.beldevia.strana_android.R;
import com.beldevia.uicore.views.OverlapProgressBar;

public final class FragmentAcceptanceChecklistBinding implements ViewBinding {
  /**
   * bind casts the root to CoordinatorLayout, so the layout's top element must be one.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final AppBarLayout appBar;

  /**
   * Holds the binding of the included layout rather than its root view. Callers reach the inner
   * views through this binding's own fields.
   */
  @NonNull
  public final LayoutAcceptanceChecklistProgressBinding progressLayout;

  @NonNull
  public final OverlapProgressBar progressAcceptanceChecklist;

  @NonNull
  public final RecyclerView checklistList;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * The constructor is private, so the only way to get an instance is through bind after all
   * lookups succeed.
   */
  private FragmentAcceptanceChecklistBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull AppBarLayout appBar,
      @NonNull LayoutAcceptanceChecklistProgressBinding progressLayout,
      @NonNull OverlapProgressBar progressAcceptanceChecklist, @NonNull RecyclerView checklistList,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.appBar = appBar;
    this.progressLayout = progressLayout;
    this.progressAcceptanceChecklist = progressAcceptanceChecklist;
    this.checklistList = checklistList;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAcceptanceChecklistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAcceptanceChecklistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when present, only shapes the root's layout params. The root is attached by hand
    // only if attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_acceptance_checklist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAcceptanceChecklistBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by resource name.
    int id;
    // Any null lookup leaves this block through break, and the code after it reports id.
    missingId: {
      id = R.id.contentLayout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.progressLayout;
      // Found as a plain View first, so the null check can report the progressLayout id before a
      // nested binding is built.
      View progressLayout = ViewBindings.findChildViewById(rootView, id);
      if (progressLayout == null) {
        break missingId;
      }
      // Runs before the remaining lookups. The nested binding is therefore created even when a
      // later lookup, such as the toolbar's, fails.
      LayoutAcceptanceChecklistProgressBinding binding_progressLayout = LayoutAcceptanceChecklistProgressBinding.bind(progressLayout);

      // progressAcceptanceChecklist is looked up by the id checklistProgressBar.
      id = R.id.checklistProgressBar;
      OverlapProgressBar progressAcceptanceChecklist = ViewBindings.findChildViewById(rootView, id);
      if (progressAcceptanceChecklist == null) {
        break missingId;
      }

      id = R.id.checklistList;
      RecyclerView checklistList = ViewBindings.findChildViewById(rootView, id);
      if (checklistList == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The argument order must follow the constructor's parameter order, with the nested binding
      // passed in place of the raw included view.
      return new FragmentAcceptanceChecklistBinding((CoordinatorLayout) rootView, contentLayout,
          appBar, binding_progressLayout, progressAcceptanceChecklist, checklistList, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
