/*
 * Produces a Bitmap inside Compose, given the Composer and a changed-flags int.
 */
package app.graphics;

import android.graphics.Bitmap;

import androidx.compose.runtime.Composer;

public interface BitmapRenderer {
   Bitmap renderBitmap(Composer composer, int changed);
}
