package app.payment1

/**
 * The payment methods screen's switch (app.bills.payway.PayWayViewModel): when on, the methods come
 * from the server's second version, with the bonus offer. app.featuretoggle.LoyaltyPayWayBannerFlag
 * implements it; no file held it.
 */
interface FeatureController {
    fun balanceEnabled(): Boolean
}
