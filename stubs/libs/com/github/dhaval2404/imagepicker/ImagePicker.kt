// Stand-in for ImagePicker (com.github.dhaval2404:imagepicker, not served by any registry here): the builder
// hands its caller the system's intent for the chosen source (the camera's capture or the gallery's pick); the
// library opens its own picker activity and compresses the picked image, which this stand-in does not.
package com.github.dhaval2404.imagepicker

import android.app.Activity
import android.content.Intent
import android.provider.MediaStore

class ImagePicker {
    companion object {
        @JvmStatic
        fun with(activity: Activity): Builder = Builder(activity)
    }

    class Builder(private val activity: Activity) {
        private var cameraOnly = false
        private var maxSizeKb = 0

        fun compress(maxSize: Int): Builder = apply { maxSizeKb = maxSize }

        fun galleryOnly(): Builder = apply { cameraOnly = false }

        fun cameraOnly(): Builder = apply { cameraOnly = true }

        fun createIntent(onResult: (Intent) -> Unit) {
            val intent = if (cameraOnly) {
                Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            } else {
                Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI).setType("image/*")
            }
            onResult(intent)
        }
    }
}
