package premium

import com.beldevia.strana_android.R

/** Style keys of the app's sheets. */
object PremiumKeys {
    /** The image source sheet (app.imagesource.ImageSourceDialog). */
    val SOURCE_DIALOG = R.style.AppBottomSheetDialogTheme
}
