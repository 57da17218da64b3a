/*
 * Turns raw strings into FurnishKindVariant constants, and anything unrecognized becomes
 * UNKNOWN__.
 */
package app.feedback

import com.apollographql.apollo3.api.EnumType

enum class FurnishKindVariant(val `value`: String) {
  CARDS("CARDS"),
  LIST("LIST"),
  /**
   * Fallback for raw values that match no other constant
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    private val variantsView: EnumType = EnumType("FurnishKindVariantsView", listOf(
      "CARDS",
      "LIST"
    ))

    /**
     * Matching is exact and case-sensitive, so "cards" yields UNKNOWN__, while the literal
     * "UNKNOWN__" also matches UNKNOWN__.
     */
    fun fromRawValue(rawValue: String): FurnishKindVariant {
      for(enum in values()) {
        if(enum.value == rawValue) {
          return enum
        }
      }

      return UNKNOWN__
    }
  }
}
