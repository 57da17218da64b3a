package app.balance.ui;

import app.zenririx.InfoPageTemplatesKt;

import app.uikit.ComposeTextFactory;
import app.uikit.ComposeTextContainer.ResourceContainer;

import bills.BalanceResIds;

import j0.ChangedFlags;
import j0.Composer;
import j0.ComposerKt;
import j0.ScopeUpdateScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ui.theme2.AppTheme;

public abstract class BalancePlaceholderKt{
  public static final void BalancePlaceholder(boolean applyBlur, Composer composer, final int $changed) {
    Composer here = composer.startRestartGroup(1247050169);
    int $dirty = $changed;
    // Bits 0x6 carry what the caller knows about applyBlur. When both are unset the composer is
    // asked, and the answer is recorded as 0x4 (changed) or 0x2 (same).
    if (($changed & 0x6) == 0) {
      $dirty |= (here.changed(applyBlur)) ? 0x4 : 0x2;
    }
    // The body is skipped only when the low bits read 0x2, meaning applyBlur is unchanged, and the
    // composer allows skipping.
    if (here.shouldExecute(($dirty & 0x3) != 0x2, $dirty & 0x1)) {
      if (ComposerKt.isTraceInProgress()) ComposerKt.traceEventStart(1247050169, $dirty, -1, "com.beldevia.feature.screens.bills2.main.presentation.balance.composition.BalancePlaceholder (Placeholder.kt:17)");
      int image;
      if (applyBlur) {
        // Each branch opens its own replace group key; the single endReplaceGroup below closes
        // whichever one was opened.
        here.startReplaceGroup(119340865);
        image = AppTheme.INSTANCE.getImages(here, AppTheme.$stable).getBlurredBalanceImage();
      }
      else {
        here.startReplaceGroup(119341827);
        image = AppTheme.INSTANCE.getImages(here, AppTheme.$stable).getBalanceImage();
      }
      here.endReplaceGroup();
      int titleRes = (applyBlur) ? BalanceResIds.blurredTitle : BalanceResIds.title;
      int descriptionRes = (applyBlur) ? BalanceResIds.blurredDescription : BalanceResIds.description;
      ResourceContainer titleText = ComposeTextFactory.createResourceContainer(titleRes);
      ResourceContainer descriptionText = ComposeTextFactory.createResourceContainer(descriptionRes);
      long color = AppTheme.INSTANCE.getColors(here, AppTheme.$stable).getPlaceholderColor();
      int infoPageChanged = ResourceContainer.$stable << 3 | 0x180000 | (ResourceContainer.$stable << 6);
      InfoPageTemplatesKt.InfoPage(image, titleText, descriptionText, null, color, false, false, null, here, infoPageChanged, 168);
      if (ComposerKt.isTraceInProgress()) ComposerKt.traceEventEnd();
    }
    else {
      here.skipToGroupEnd();
    }
    // The restart lambda is registered only when the composer returns a scope.
    ScopeUpdateScope scope = here.endRestartGroup();
    if (scope != null) {
      scope.updateScope((Function2<Composer, Integer, Unit>) (p1, p2) -> BalancePlaceholder$lambda_0(applyBlur, $changed, p1, (int) p2));
    }
  }

  private static final Unit BalancePlaceholder$lambda_0(boolean applyBlur, int $changed, Composer p1, int p2) {
    // Re-runs with the captured argument; 1 is ORed into the flags before updateChangedFlags
    // adjusts them.
    BalancePlaceholderKt.BalancePlaceholder(applyBlur, p1, ChangedFlags.updateChangedFlags((1 | $changed)));
    return Unit.INSTANCE;
  }
}
