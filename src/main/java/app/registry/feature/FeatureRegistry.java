/*
 * Singleton supplying a module list: every getModules call invokes FeatureModule.create() again
 * and wraps the result in a one-element list.
 */
package app.registry.feature;

import org.jetbrains.annotations.NotNull;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class FeatureRegistry {
   @NotNull
   public static final FeatureRegistry INSTANCE = new FeatureRegistry();

   private FeatureRegistry() {
   }

   @NotNull
   public final List getModules() {
      return CollectionsKt.listOf(FeatureModule.create());
   }
}
