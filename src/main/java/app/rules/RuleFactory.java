/*
 * Builds a fixed list of five RuleEntry values, each pairing a RuleTypes constant with a top-bar
 * style. createRules only delegates to buildRules, which creates new objects on every call.
 */
package app.rules;

import premium.ScaffoldParams;

import app.rules.config.RuleTypes;
import app.rules.config.RuleValues;

import org.jetbrains.annotations.NotNull;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class RuleFactory {
   @NotNull
   public static final List createRules() {
      return buildRules();
   }

   @NotNull
   private static final List buildRules() {
      // FIRST uses STYLE_ONE and FIFTH uses STYLE_THREE, both with mask 2 leaving the list
      // argument at its default. SECOND, THIRD and FOURTH all use STYLE_TWO and differ only in
      // their one-element list: "1", "2" or "3".
      RuleEntry[] entries = new RuleEntry[]{new RuleEntry(RuleTypes.FIRST, new ScaffoldParams.ScaffoldTopBarStyle(RuleValues.STYLE_ONE, (List)null, 2, (DefaultConstructorMarker)null)), new RuleEntry(RuleTypes.SECOND, new ScaffoldParams.ScaffoldTopBarStyle(RuleValues.STYLE_TWO, CollectionsKt.listOf("1"))), new RuleEntry(RuleTypes.THIRD, new ScaffoldParams.ScaffoldTopBarStyle(RuleValues.STYLE_TWO, CollectionsKt.listOf("2"))), new RuleEntry(RuleTypes.FOURTH, new ScaffoldParams.ScaffoldTopBarStyle(RuleValues.STYLE_TWO, CollectionsKt.listOf("3"))), new RuleEntry(RuleTypes.FIFTH, new ScaffoldParams.ScaffoldTopBarStyle(RuleValues.STYLE_THREE, (List)null, 2, (DefaultConstructorMarker)null))};
      return CollectionsKt.listOf(entries);
   }
}
