package welrimex

import app.filter.CategoryFilter
import app.premises3.PropertyLabels
import app.uikit.ComposeTextContainer
import com.beldevia.strana_android.R

/**
 * The buyer main page's "other premises" section: a button for each premise type the catalog names
 * besides flats (placeholder icons).
 */
data class DesktopMonitor(
    val buttons: List<WelriMexButtonData> = listOf(
        WelriMexButtonData(R.drawable.uikit_placeholder, ComposeTextContainer.ResourceContainer(PropertyLabels.parking), CategoryFilter.PARKING),
        WelriMexButtonData(R.drawable.uikit_placeholder, ComposeTextContainer.ResourceContainer(PropertyLabels.commercial), CategoryFilter.COMMERCIAL),
        WelriMexButtonData(R.drawable.uikit_placeholder, ComposeTextContainer.ResourceContainer(PropertyLabels.storeroom), CategoryFilter.PANTRY),
    ),
)
