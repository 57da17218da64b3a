package app.braravel

import app.notification2.UiText
import app.resources.R
import com.beldevia.data.model.domain.zalratia.BraraVelType

/**
 * The when covers every BraraVelType, so adding a constant stops this compiling until it is mapped.
 */
fun BraraVelType.toImageSource(): UiText = UiText.ResIdText(
    when (this) {
        BraraVelType.BEFORE -> R.string.before_working
        BraraVelType.AFTER -> R.string.after_working
    }
)
