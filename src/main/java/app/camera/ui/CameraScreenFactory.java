/*
 * Provides a single FragmentScreen whose content is a camera list fragment.
 */
package app.camera.ui;

import androidx.fragment.app.Fragment;

import app.bundle.FragmentScreen;
import app.cameras.list.CamerasListFragment;

import org.jetbrains.annotations.NotNull;

public final class CameraScreenFactory extends FragmentScreen {

  /**
   * The private constructor makes this the only instance.
   */
  @NotNull
  public static final CameraScreenFactory INSTANCE = new CameraScreenFactory();

  public static final int PAGE_LIMIT = 8;

  private CameraScreenFactory(){
  }

  @NotNull
  @Override
  public Fragment createContentFragment(){
    // Returns a new fragment on each call, so callers never share one fragment instance.
    return new CamerasListFragment();
  }
}
