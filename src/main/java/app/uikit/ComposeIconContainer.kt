/*
 * Describes an icon as a URL or a drawable resource id. It is parcelable so it can go into a
 * Bundle. getImageValue turns it into a Painter during composition, and URLs are loaded
 * asynchronously through Coil.
 */
package app.uikit

import android.os.Parcelable
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import coil.compose.rememberAsyncImagePainter
import kotlinx.parcelize.Parcelize

sealed class ComposeIconContainer : Parcelable {

    @Parcelize
    data class UrlContainer(val url: String) : ComposeIconContainer()

    @Parcelize
    data class ResContainer(val id: Int) : ComposeIconContainer()

    @Composable
    fun getImageValue(): Painter {
        /**
         * The when is exhaustive over the sealed subclasses, so adding one forces a branch here.
         */
        return when (this) {
            is UrlContainer -> rememberAsyncImagePainter(url)
            is ResContainer -> painterResource(id)
        }
    }

    companion object {
        /** A resource icon, under the name some screens build it by. */
        @Suppress("FunctionName")
        fun ResourceContainer(id: Int): ResContainer = ResContainer(id)
    }
}
