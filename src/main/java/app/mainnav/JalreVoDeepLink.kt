/*
 * Parcelable pair of a premise id and deep link string, passable through Bundles.
 */
package app.mainnav

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class JalreVoDeepLink(val premiseId: String, val deepLink: String) : Parcelable
