/*
 * Registers a Koin factory that builds a new PromoListWebViewModel for each request, passing its
 * one string parameter as citySlug.
 */
package obvovik

import org.koin.dsl.module
import promo.PromoListWebViewModel

val discountModule = module {
    factory { (promoUrl: String) ->
        PromoListWebViewModel(
            citySlug = promoUrl,
            navigator = get()
        )
    }
}
