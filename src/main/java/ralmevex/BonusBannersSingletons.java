/*
 * Builds five composable lambdas once, at class initialization, and hands them out through getters
 * on the INSTANCE singleton. Each lambda forwards to a private render method whose body runs only
 * when the composer says it should execute; otherwise it skips to the group end. Two render
 * methods draw title text through BannerText, one draws BannerDecoration, and the two trailing
 * ones emit nothing beyond optional trace markers. Trace start and end calls are guarded by
 * isTraceInProgress and keyed with the same number as the lambda.
 */
package ralmevex;

import internal.ComposableLambdaKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import loyaltyresources.LoyaltyIcons;

import res.StringResources_androidKt;

import runtime.Composer;
import runtime.ComposerKt;

// Composable lambdas of the bonus banners, created once and shared between recompositions.
public final class BonusBannersSingletons {
   public static final BonusBannersSingletons INSTANCE = new BonusBannersSingletons();
   /**
    * Each lambda gets its own integer key, which its render method also passes to traceEventStart.
    * These fields are assigned only here, so every getter returns the same object for the life of
    * the class.
    */
   private static Function2 firstBannerTitle = ComposableLambdaKt.composableLambdaInstance(-596116199, false, (Function2<Composer, Integer, Unit>) (composer, changed) -> renderFirstBannerTitle(composer, (int) changed));
   private static Function2 firstBannerTrailing = ComposableLambdaKt.composableLambdaInstance(-586345638, false, (Function2<Composer, Integer, Unit>) (composer, changed) -> renderFirstBannerTrailing(composer, (int) changed));
   private static Function2 bonusBannerContent = ComposableLambdaKt.composableLambdaInstance(-53465025, false, (Function2<Composer, Integer, Unit>) (composer, changed) -> renderBonusBannerContent(composer, (int) changed));
   private static Function2 secondBannerTitle = ComposableLambdaKt.composableLambdaInstance(1545684033, false, (Function2<Composer, Integer, Unit>) (composer, changed) -> renderSecondBannerTitle(composer, (int) changed));
   private static Function2 secondBannerTrailing = ComposableLambdaKt.composableLambdaInstance(-1949708734, false, (Function2<Composer, Integer, Unit>) (composer, changed) -> renderSecondBannerTrailing(composer, (int) changed));

   private BonusBannersSingletons() {
   }

   /**
    * Resolves the secondBannerTitle string resource through the composer and passes the text to
    * BannerText, both calls with changed flags 0.
    */
   private static final Unit renderSecondBannerTitle(Composer composer, int changed) {
      // The skip test passes whether the low two bits of changed differ from 2, plus bit 0. For
      // example, changed = 2 gives (false, 0), letting the composer skip if it can; changed = 3
      // gives (true, 1), so the body runs.
      if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1545684033, changed, -1,
                  "com.beldevia.feature.screens.loyalty.main.sections.overview.composition.ComposableSingletons$BonusBannersKt.lambda$1545684033.<anonymous> (BonusBanners.kt:108)");
         }
         BonusBannersKt.BannerText(StringResources_androidKt.stringResource(LoyaltyIcons.secondBannerTitle, composer, 0), composer, 0);
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }
      } else {
         // Reached when shouldExecute is false: the rest of this group is skipped, so no trace
         // markers or content are produced on this pass.
         composer.skipToGroupEnd();
      }
      return Unit.INSTANCE;
   }

   /**
    * Runs the same skip test and trace bracketing as the others, but emits no content between the
    * start and end markers.
    */
   private static final Unit renderSecondBannerTrailing(Composer composer, int changed) {
      if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1949708734, changed, -1,
                  "com.beldevia.feature.screens.loyalty.main.sections.overview.composition.ComposableSingletons$BonusBannersKt.lambda$-1949708734.<anonymous> (BonusBanners.kt:110)");
         }
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }
      } else {
         composer.skipToGroupEnd();
      }
      return Unit.INSTANCE;
   }

   /**
    * Draws the decoration through BannerDecoration with changed flags 0; no string resource is
    * read here.
    */
   private static final Unit renderBonusBannerContent(Composer composer, int changed) {
      if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-53465025, changed, -1,
                  "com.beldevia.feature.screens.loyalty.main.sections.overview.composition.ComposableSingletons$BonusBannersKt.lambda$-53465025.<anonymous> (BonusBanners.kt:96)");
         }
         BonusBannersKt.BannerDecoration(composer, 0);
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }
      } else {
         composer.skipToGroupEnd();
      }
      return Unit.INSTANCE;
   }

   /**
    * Like the second trailing slot, this body emits nothing; only the guarded trace start and end
    * run when it executes.
    */
   private static final Unit renderFirstBannerTrailing(Composer composer, int changed) {
      if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-586345638, changed, -1,
                  "com.beldevia.feature.screens.loyalty.main.sections.overview.composition.ComposableSingletons$BonusBannersKt.lambda$-586345638.<anonymous> (BonusBanners.kt:77)");
         }
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }
      } else {
         composer.skipToGroupEnd();
      }
      return Unit.INSTANCE;
   }

   /**
    * Same shape as renderSecondBannerTitle, but reads firstBannerTitle; its trace key -596116199
    * matches the firstBannerTitle lambda's key.
    */
   private static final Unit renderFirstBannerTitle(Composer composer, int changed) {
      if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-596116199, changed, -1,
                  "com.beldevia.feature.screens.loyalty.main.sections.overview.composition.ComposableSingletons$BonusBannersKt.lambda$-596116199.<anonymous> (BonusBanners.kt:75)");
         }
         BonusBannersKt.BannerText(StringResources_androidKt.stringResource(LoyaltyIcons.firstBannerTitle, composer, 0), composer, 0);
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }
      } else {
         composer.skipToGroupEnd();
      }
      return Unit.INSTANCE;
   }

   /**
    * These getters return the shared static lambdas, not new ones, so callers get identical
    * instances on every call.
    */
   public final Function2 getSecondBannerTrailing() {
      return secondBannerTrailing;
   }

   public final Function2 getBonusBannerContent() {
      return bonusBannerContent;
   }

   public final Function2 getFirstBannerTrailing() {
      return firstBannerTrailing;
   }

   public final Function2 getFirstBannerTitle() {
      return firstBannerTitle;
   }

   public final Function2 getSecondBannerTitle() {
      return secondBannerTitle;
   }
}
