package projectcard

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.beldevia.strana_android.R

/** A project's flats' area range as the project card writes it (`ui.projectcard`'s project_card_area). */
@Composable
fun projectCardAreaText(max: Float, min: Float): String = stringResource(R.string.project_card_area, min, max)
