/*
 * Singleton listing modules: each getModules call invokes PrimaryModule.create and
 * ProfileModule.create again and returns their results as a two-element list in that order.
 */
package app.registry.primary;

import app.di.Module;
import app.profile.ProfileModule;

import org.jetbrains.annotations.NotNull;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class ModuleRegistry {
   @NotNull
   public static final ModuleRegistry INSTANCE = new ModuleRegistry();

   private ModuleRegistry() {
   }

   @NotNull
   public final List getModules() {
      Module[] modules = new Module[]{PrimaryModule.create(), ProfileModule.create()};
      return CollectionsKt.listOf(modules);
   }
}
