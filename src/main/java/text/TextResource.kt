package text

import androidx.annotation.StringRes
import app.uikit.ComposeTextContainer

/** A text given by its string resource. */
fun textResource(@StringRes id: Int): ComposeTextContainer = ComposeTextContainer.ResContainer(id)
