/*
 * Inflates item_lorratec_settings_note, or binds a copy already inflated, and exposes its
 * RoundRectView root and its single required child, noteText. Both inflate overloads end in bind,
 * which throws if noteText cannot be found.
 */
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

import io.github.florent37.shapeofview.shapes.RoundRectView;

public final class ItemLorratecSettingsNoteBinding implements ViewBinding {
  @NonNull
  private final RoundRectView root;

  @NonNull
  public final TextView noteText;

  @NonNull
  public static ItemLorratecSettingsNoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLorratecSettingsNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that the returned view is the layout root rather than the parent.
    // Attaching, when asked for, happens next and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_lorratec_settings_note, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLorratecSettingsNoteBinding bind(@NonNull View rootView) {
    // A null result means noteText is not under rootView. The ID's resource name then goes into
    // the exception message, which ends in id/noteText.
    TextView noteText = ViewBindings.findChildViewById(rootView, R.id.noteText);
    if (noteText == null) {
      String missingId =
          rootView.getResources().getResourceName(R.id.noteText);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // Any root that is not a RoundRectView throws ClassCastException.
    return new ItemLorratecSettingsNoteBinding((RoundRectView) rootView, noteText);
  }

  private ItemLorratecSettingsNoteBinding(@NonNull RoundRectView root, @NonNull TextView noteText) {
    this.root = root;
    this.noteText = noteText;
  }

  @Override
  @NonNull
  public RoundRectView getRoot() {
    return root;
  }
}
