/*
 * Parcelable bill snapshot passed as a dialog argument. A null timeLimit, workDuration or
 * visitTime hides that field's views in the dialog.
 */
package billing

import android.os.Parcelable
import app.notification2.UiText
import kotlinx.parcelize.Parcelize

@Parcelize
data class BillInfoState(
    val id: Int,
    val name: String,
    val date: String,
    val sum: String,
    val isPaid: Boolean,
    val timeLimit: Long?,
    val workDuration: UiText?,
    val visitTime: String?,

    val products: List<BillProductState>
) : Parcelable
