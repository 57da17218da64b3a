/*
 * Composable that returns the text of one string resource, followed by a space and a second
 * resource's text when that second id is given. Both texts are read with stringResource through
 * the supplied composer, so the function must run during composition.
 */
package app.settings.lorratec;

import androidx.annotation.StringRes;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.res.StringResources_androidKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class MuteTextComposer {
   @Composable
   @NotNull
   public static final String getMuteText(@StringRes int textRes, @Nullable Integer argumentRes, @Nullable Composer $composer, int $changed) {
      // Trace start and end run only while a composition trace is active, and the two calls must
      // stay paired around the body.
      if (ComposerKt.isTraceInProgress()) {
         ComposerKt.traceEventStart(-2115135432, $changed, -1, "com.example.feature.screens.settings.lorratec.composition.getMuteText (getMuteText.kt:10)");
      }

      StringBuilder builder = new StringBuilder();
      // $changed & 14 keeps the change bits of textRes, the first parameter, and passes them to
      // the resource lookup.
      StringBuilder text = builder.append(StringResources_androidKt.stringResource(textRes, $composer, $changed & 14));
      String argumentText;
      String suffix;
      if (argumentRes != null) {
         // Each branch opens a replaceable group under its own key so the composer can tell which
         // branch ran; the null branch opens and closes an empty group for the same reason. For
         // example, texts "Mute" and "1 hour" give "Mute 1 hour", and a null argumentRes gives
         // just "Mute".
         $composer.startReplaceableGroup(-1125615143);
         // Shifting $changed right by 3 moves the bits of the second parameter into the low
         // position before the mask with 14 is applied.
         argumentText = " " + StringResources_androidKt.stringResource(argumentRes, $composer, $changed >> 3 & 14);
         $composer.endReplaceableGroup();
         suffix = argumentText;
      } else {
         $composer.startReplaceableGroup(-534293338);
         $composer.endReplaceableGroup();
         suffix = "";
      }

      text.append(suffix);
      String result = builder.toString();
      if (ComposerKt.isTraceInProgress()) {
         ComposerKt.traceEventEnd();
      }

      return result;
   }
}
