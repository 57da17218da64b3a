package feature.loyalty.paydebt

import com.beldevia.strana_android.R

/**
 * The pay-debt screen's service names and its add-premise chip's texts (string resource ids), as
 * `app/loyalty/bills/LoyaltyServiceMapper.kt` and `app/payDebt/composition/ItemsComposables.kt` name them; no file held them.
 */
object ServiceIcons {
    val housingServiceIcon = R.string.paydebt_housing_service
    val AddPremise = R.string.paydebt_add_premise
    val Add = R.string.paydebt_add
}
