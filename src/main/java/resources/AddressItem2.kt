package resources

import com.beldevia.strana_android.R

/**
 * Icon of the bills widget's badge.
 */
object AddressItem2 {
    val icon = R.drawable.ic_info
}
