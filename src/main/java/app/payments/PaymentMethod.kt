/*
 * Lists the payment options offered to the user. BANK uses a drawable icon and has no subtitle,
 * while SBP uses an asset URI icon and adds a commission subtitle.
 */
package app.payments

import android.net.Uri
import androidx.annotation.StringRes
import com.beldevia.data.model.domain.payments.PaymentServiceType
import com.beldevia.strana_android.R

enum class PaymentMethod(
    val iconRes: PaymentMethodIconRes,
    @StringRes val titleRes: Int,
    @StringRes val subtitleRes: Int? = null,
) {
    BANK(
        PaymentMethodIconRes(
            id = R.drawable.ic_bank
        ),
        R.string.payment_bank
    ),
    SBP(
        PaymentMethodIconRes(
            uri = Uri.parse("file:///android_asset/img_spb.png")
        ),
        R.string.payment_sbp,
        R.string.payment_sbp_commission
    );

    /**
     * The when covers both entries without an else, so any new entry fails to compile until it is
     * mapped here.
     */
    val paymentServiceType: PaymentServiceType
        get() = when (this) {
            BANK -> PaymentServiceType.BANK
            SBP -> PaymentServiceType.SBP
        }
}
