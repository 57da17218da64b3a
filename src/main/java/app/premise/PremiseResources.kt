package app.premise

import com.beldevia.strana_android.R

/** The texts of the house's construction stages (app.construction.BuildType). */
object PremiseResources {
    @JvmField val buildTitle: Int = R.string.construction_build_title
    @JvmField val buildDescription: Int = R.string.construction_build_description
    @JvmField val renovationTitle: Int = R.string.construction_renovation_title
    @JvmField val renovationDescription: Int = R.string.construction_renovation_description
}
