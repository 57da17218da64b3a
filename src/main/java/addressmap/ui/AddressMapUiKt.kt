/*
 * Shows a map screen for one address. It parses a "latitude:longitude" string. When both parts
 * parse, it draws a single marker and offers a bottom button that sends the point to an external
 * map app through a geo: intent. Otherwise it shows a stub with no bottom bar. The toolbar's back
 * icon goes to the view model's goBack.
 */
package addressmap.ui

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.button.ButtonSize
import app.button.ButtonStyle
import app.button.TextButton
import app.graphics.MarkerProjectBuilder
import stack.BottomStack
import app.logging.Logger
import app.map.MapMarker
import app.map.issuing.IssuingMapViewModel
import app.map.resources.MapIcons
import app.map.resources.MapStrings
import app.map.ui.MapUi
import ui.theme2.AppTheme
import uikit.composition.Toolbar2
import org.koin.androidx.compose.getViewModel

@Composable
internal fun AddressMapUi(
    viewModel: IssuingMapViewModel = getViewModel(),
    address: String,
    coordinate: String,
    icon: String
) {
    val context = LocalContext.current
    // Missing or non-numeric parts come back as null, e.g. "55.75:37.62" gives (55.75, 37.62) and
    // "55.75" gives (55.75, null).
    val (latitude, longitude) = splitCoordinate(coordinate)
    // Both the content and the bottom bar branch on this one flag, so the navigate button never
    // appears without a marker.
    val hasCoordinate = latitude != null && longitude != null

    Scaffold(
        contentWindowInsets = WindowInsets.systemBars,
        topBar = {
            Toolbar2(
                title = stringResource(MapStrings.windowTitle),
                titleStyle = AppTheme.typography.title.copy(color = AppTheme.colors.textPrimary),
                navigationIcon = MapIcons.backIcon,
                onNavigationClick = viewModel::goBack,
            )
        },
        content = { _ ->
            if (hasCoordinate) {
                MapUi(
                    listOf(
                        MapMarker(
                            text = address,
                            image = MarkerProjectBuilder(icon),
                            latitude = latitude,
                            longitude = longitude
                        )
                    )
                )
            } else {
                // Used whenever either coordinate is missing, including for blank or malformed
                // input.
                MapStubUi()
            }
        },
        bottomBar = {
            if (hasCoordinate) {
                BottomStack(
                    Modifier.padding(20.dp),
                ) {
                    TextButton(
                        modifier = Modifier.fillMaxWidth(),
                        text = stringResource(MapStrings.navigateButton),
                        size = ButtonSize.LARGE,
                        style = ButtonStyle.PRIMARY,
                    ) {
                        openMapApp(
                            context,
                            latitude,
                            longitude,
                            address
                        )
                    }
                }
            }
        },
    )
}

fun openMapApp(
    context: Context,
    latitude: Double,
    longitude: Double,
    label: String
) {
    // Uri.encode leaves parentheses as they are. They are escaped by hand because the label itself
    // sits inside parentheses in the query, e.g. "Shop (north)" becomes "Shop%20%28north%29".
    val encodedLabel = Uri.encode(label).replace("(", "%28").replace(")", "%29")
    // For 55.75, 37.62 and "Home", this gives "geo:55.75,37.62?q=55.75,37.62(Home)", which centres
    // on the point and shows a pin with that label.
    val uri = Uri.parse("geo:$latitude,$longitude?q=$latitude,$longitude($encodedLabel)")
    val intent = Intent(Intent.ACTION_VIEW, uri)
    val chooser = Intent.createChooser(intent, context.getString(MapStrings.chooserTitle))
    // The check runs on the plain intent, not the chooser, so the chooser is shown only when some
    // app can handle geo: URIs.
    if (intent.resolveActivity(context.packageManager) != null) {
        context.startActivity(chooser)
    } else {
        Toast.makeText(context, MapStrings.noMapApp, Toast.LENGTH_SHORT).show()
    }
}

// Coordinate comes as "latitude:longitude"
@Composable
private fun splitCoordinate(value: String): Pair<Double?, Double?> {
    return try {
        val splittedValue = value.split(":")
        // A value like "abc:1" gives (null, 1.0), which still counts as no coordinate.
        val latitude = splittedValue.getOrNull(0)?.toDoubleOrNull()
        val longitude = splittedValue.getOrNull(1)?.toDoubleOrNull()
        latitude to longitude
    } catch (e: Exception) {
        Logger.logError(e)
        null to null
    }
}
