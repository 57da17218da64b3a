/*
 * Service types a premise can have; LoyaltyPremise parcels them by name.
 */
package com.beldevia.data.model.domain.loyalty_program.paying_utility_bills

enum class LoyaltyServiceType {
    HOUSING_SERVICE, UNKNOWN
}
