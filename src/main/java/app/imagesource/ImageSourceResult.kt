package app.imagesource

import android.net.Uri

/** What the image source dialog hands back to the page that opened it: a camera photo or picked images. */
sealed interface ImageSourceResult {
    data class Photo(val uri: Uri) : ImageSourceResult

    data class Images(val uris: List<Uri>) : ImageSourceResult
}
