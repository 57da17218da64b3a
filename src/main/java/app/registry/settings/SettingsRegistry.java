/*
 * Singleton listing modules: each getModules call invokes ThemeModule.create and
 * DisplaySettingsModule.create again and returns their results as a two-element list in that
 * order.
 */
package app.registry.settings;

import app.di.Module;
import app.settings.modules.ThemeModule;

import org.jetbrains.annotations.NotNull;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class SettingsRegistry {
   @NotNull
   public static final SettingsRegistry INSTANCE = new SettingsRegistry();

   private SettingsRegistry() {
   }

   @NotNull
   public final List getModules() {
      Module[] modules = new Module[]{ThemeModule.create(), DisplaySettingsModule.create()};
      return CollectionsKt.listOf(modules);
   }
}
