package resources

import com.beldevia.strana_android.R

/** String resources of the congratulation screen shown after registration. */
object LazyDsl {
    /** The label of the button that closes the congratulation. */
    val buttonText: Int = R.string.premise_congratulation_button
}
