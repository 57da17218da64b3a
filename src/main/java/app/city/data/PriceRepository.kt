package app.city.data

import app.filter.CategoryFilter
import app.premise.NortaVia
import app.premise.PremisePrices

interface PriceRepository {
   /**
    * areas and calculatorType default to null.
    */
   suspend fun getPrices(
      premiseId: String,
      placements: List<String>?,
      preferential: Boolean,
      areas: List<Long>? = null,
      calculatorType: String? = null
   ): PremisePrices?

   suspend fun getQuote(article: String, primaryKey: String, category: CategoryFilter): List<NortaVia>

   fun getCurrencyCode(): String
}
