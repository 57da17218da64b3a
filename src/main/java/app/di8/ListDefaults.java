/*
 * Singleton that builds its one-element module list once, in the static initializer, and exposes a
 * fixed maxCount of 8.
 */
package app.di8;

import java.util.List;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;

public final class ListDefaults {
   @NotNull
   public static final ListDefaults INSTANCE = new ListDefaults();
   @NotNull
   private static final List values;
   public static final int maxCount;

   private ListDefaults() {
   }

   @NotNull
   public List getModules() {
      return values;
   }

   static {
      // The list is created only here, so every getModules call returns the same instance.
      List modules = CollectionsKt.listOf(MapModuleKt.getModule());
      values = modules;
      maxCount = 8;
   }
}
