/*
 * Declares the callback fired when the user picks a camera preview.
 */
package app.camera.ui;

import com.beldevia.data.model.domain.cameras.CameraPreview;

import org.jetbrains.annotations.NotNull;

public interface CameraPreviewListener {

  void onPreviewSelected(@NotNull CameraPreview preview);
}
