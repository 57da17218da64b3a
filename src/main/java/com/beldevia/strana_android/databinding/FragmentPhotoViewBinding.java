/*
 * Binds the fragment_photo_view layout. inflate builds the tree and passes its root to bind, which
 * resolves an app bar, a loading progress bar, a PhotoView and a toolbar by id before constructing
 * the binding. Lookups stop at the first absent view, and that view's id is turned into a resource
 * name for the thrown NullPointerException. The binding holds only final references set once, so
 * callers read the views directly from its public fields.
 */
package com.beldevia.strana_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.github.chrisbanes.photoview.PhotoView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.beldevia.strana_android.R;
import com.beldevia.uicore.views.OverlapProgressBar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentPhotoViewBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final OverlapProgressBar imageLoadingProgressBar;

  @NonNull
  public final PhotoView photoView;

  @NonNull
  public final MaterialToolbar toolbar;

  private FragmentPhotoViewBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull OverlapProgressBar imageLoadingProgressBar,
      @NonNull PhotoView photoView, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.imageLoadingProgressBar = imageLoadingProgressBar;
    this.photoView = photoView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPhotoViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPhotoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps the returned view equal to the layout root that bind expects.
    // With attachToRoot true, inflate would hand back parent instead. The later addView needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_photo_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPhotoViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      // The imageLoadingProgressBar field is read from the image_progress id. Renaming that id in the layout
      // breaks this lookup, whatever the field is called.
      id = R.id.image_progress;
      OverlapProgressBar imageLoadingProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (imageLoadingProgressBar == null) {
        break missingId;
      }

      id = R.id.photo_view;
      PhotoView photoView = ViewBindings.findChildViewById(rootView, id);
      if (photoView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Only the root is cast here. Each child was already typed by the generic return of
      // findChildViewById, so a child of the wrong class throws ClassCastException at its own
      // assignment.
      return new FragmentPhotoViewBinding((CoordinatorLayout) rootView, appBar, imageLoadingProgressBar,
          photoView, toolbar);
    }
    // getResourceName returns a package-qualified name of the form package:id/entry. With
    // photo_view absent, for example, the message ends in a name like package:id/photo_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
