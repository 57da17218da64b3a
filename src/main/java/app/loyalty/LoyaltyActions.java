/*
 * Contract for clearing, and for adding either one LoyaltyPremise or a list of them, where each
 * add also takes a String value.
 */
package app.loyalty;

import com.beldevia.data.model.domain.loyalty_program.paying_utility_bills.LoyaltyPremise;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public interface LoyaltyActions {
   void clear();

   void addPremise(@NotNull LoyaltyPremise premise, @NotNull String value);

   void addPremises(@NotNull List premises, @NotNull String value);
}
