package premium

import com.beldevia.strana_android.R

/** The premium main page's images (drawable resource ids). */
object Drawables {
    val browseIcon = R.drawable.k_browse_icon
    val telteRiaImage = R.drawable.k_telteria_image
}
