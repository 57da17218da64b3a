/*
 * Singleton holding a two-element list of the modules from ToolbarModule and ReportModule. The
 * list is built once when the class initialises, and getItems returns that same instance on every
 * call; DIVIDER_SIZE is the constant 8.
 */
package app.toolbar;

import app.di.Module;
import app.report.module.ReportModule;

import org.jetbrains.annotations.NotNull;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class ToolbarRegistry {
   @NotNull
   public static final ToolbarRegistry INSTANCE = new ToolbarRegistry();
   @NotNull
   private static final List items;
   public static final int DIVIDER_SIZE = 8;

   private ToolbarRegistry() {
   }

   @NotNull
   public final List getItems() {
      return items;
   }

   static {
      Module[] modules = new Module[]{ToolbarModule.create(), ReportModule.create()};
      items = CollectionsKt.listOf(modules);
   }
}
