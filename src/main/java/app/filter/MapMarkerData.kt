package app.filter

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * @property latitude широта, указывает местоположение на карте
 * @property longitude долгота, указывает местоположение на карте
 */
@Parcelize
data class MapMarkerData(
    val name: String,
    val image: String?,
    val latitude: Double,
    val longitude: Double,
) : Parcelable
