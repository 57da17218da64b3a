/*
 * Singleton listing modules: each getModules call invokes ToolModules.firstModule and secondModule
 * again and returns their results as a two-element list in that order.
 */
package app.registry.tools;

import app.di.Module;

import org.jetbrains.annotations.NotNull;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class ToolRegistry {
   @NotNull
   public static final ToolRegistry INSTANCE = new ToolRegistry();

   private ToolRegistry() {
   }

   @NotNull
   public final List getModules() {
      Module[] modules = new Module[]{ToolModules.firstModule(), ToolModules.secondModule()};
      return CollectionsKt.listOf(modules);
   }
}
