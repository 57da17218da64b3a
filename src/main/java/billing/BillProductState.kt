/*
 * Parcelable product line of a bill, shown as one item in the dialog's list.
 */
package billing

import android.os.Parcelable
import app.notification2.UiText
import kotlinx.parcelize.Parcelize

@Parcelize
data class BillProductState(
    val image: String?,
    val name: String,
    val price: UiText
) : Parcelable
