/*
 * Holds a payment icon as a drawable id or an asset URI.
 */
package app.payments

import android.net.Uri
import androidx.annotation.DrawableRes

data class PaymentMethodIconRes(
    @DrawableRes val id: Int? = null,
    val uri: Uri? = null
)
