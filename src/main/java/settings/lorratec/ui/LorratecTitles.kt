package settings.lorratec.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

/** The mute screen's caption [type] followed by the span's [title], e.g. "Не беспокоить 1 час". */
@Composable
internal fun titleWithType(type: Int, title: Int?): String =
    listOfNotNull(stringResource(type), title?.let { stringResource(it) }).joinToString(" ")
