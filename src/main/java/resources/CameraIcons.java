package resources;

import com.beldevia.strana_android.R;

/**
 * Icons of the cameras page's favourites section (favorites.ui). Written from its call: no file held it.
 */
public final class CameraIcons {
    public static final int camera = R.drawable.ic_camera;

    private CameraIcons() {
    }
}
