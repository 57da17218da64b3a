package app.util

import android.content.Context
import android.content.Intent
import android.net.Uri
import app.ids.CompanyActions

/** Hands the link to whichever app opens it. */
fun Context.openLink(link: String) = CompanyActions.openLink(this, link)

/** Shows the point on whichever map app the phone has. */
fun Context.showMap(lat: Float, lon: Float) =
    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("geo:$lat,$lon?q=$lat,$lon")))
