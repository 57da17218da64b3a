package com.beldevia.strana_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.beldevia.strana_android.R;
import com.beldevia.strana_android.views.VideoPlayerView;
import com.google.android.material.button.MaterialButton;

/**
 * Binding for item_smart_device_control_video.
 */
public final class ItemSmartDeviceControlVideoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final VideoPlayerView svVideo;

  @NonNull
  public final MaterialButton btOpen;

  private ItemSmartDeviceControlVideoBinding(@NonNull LinearLayout rootView, @NonNull VideoPlayerView svVideo, @NonNull MaterialButton btOpen) {
    this.rootView = rootView;
    this.svVideo = svVideo;
    this.btOpen = btOpen;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSmartDeviceControlVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSmartDeviceControlVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_smart_device_control_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSmartDeviceControlVideoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.svVideo;
      VideoPlayerView svVideo = ViewBindings.findChildViewById(rootView, id);
      if (svVideo == null) {
        break missingId;
      }

      id = R.id.btOpen;
      MaterialButton btOpen = ViewBindings.findChildViewById(rootView, id);
      if (btOpen == null) {
        break missingId;
      }

      return new ItemSmartDeviceControlVideoBinding((LinearLayout) rootView, svVideo, btOpen);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
