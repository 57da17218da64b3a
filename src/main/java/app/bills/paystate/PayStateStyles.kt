/*
 * Maps each PayStateType to its text color, icon, image and background. LOYALTY shares SUCCESS's
 * color, image and background but has its own icon. No when here has an else branch, so each must
 * cover every PayStateType value, and a new value has to be added to all four.
 */
package app.bills.paystate

import androidx.annotation.DrawableRes
import com.beldevia.data.model.domain.bills_v2.PayStateType
import paystate.PayStateResources
import ui.theme2.BillImages

// UI-расширения PayStateType.

fun PayStateType.textColor(): Int {
    return when(this) {
        PayStateType.LOYALTY, PayStateType.SUCCESS -> PayStateResources.textColorSuccess
        PayStateType.ERROR -> PayStateResources.textColorError
    }
}

@DrawableRes
fun PayStateType.iconRes(): Int {
    return when(this) {
        PayStateType.SUCCESS -> PayStateResources.iconSuccess
        PayStateType.ERROR -> PayStateResources.iconError
        PayStateType.LOYALTY -> PayStateResources.iconLoyalty
    }
}

@DrawableRes
fun PayStateType.imageRes(images: BillImages): Int {
    return when(this) {
        PayStateType.LOYALTY, PayStateType.SUCCESS -> images.successImage
        PayStateType.ERROR -> images.errorImage
    }
}

@DrawableRes
fun PayStateType.backgroundRes(): Int {
    return when(this) {
        PayStateType.LOYALTY, PayStateType.SUCCESS -> PayStateResources.backgroundSuccess
        PayStateType.ERROR -> PayStateResources.backgroundError
    }
}
