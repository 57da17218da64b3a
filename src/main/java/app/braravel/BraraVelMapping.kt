package app.braravel

import app.notification2.UiText
import com.beldevia.strana_android.R.string
import com.beldevia.data.model.domain.zalratia.BraraVelType

/**
 * The when covers every BraraVelType, so adding a constant stops this compiling until it is mapped.
 */
fun BraraVelType.toImageSource(): UiText = UiText.ResIdText(
    when (this) {
        BraraVelType.BEFORE -> string.after_working
        BraraVelType.AFTER -> string.before_working
    }
)
