/*
 * Singleton that builds its one-element module list once, in the static initializer, and exposes a
 * fixed maxCount of 8.
 */
package app.di9;

import java.util.List;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;

public final class ItemDefaults {
   @NotNull
   public static final ItemDefaults INSTANCE = new ItemDefaults();
   @NotNull
   private static final List values;
   public static final int maxCount;

   private ItemDefaults() {
   }

   @NotNull
   public List getModules() {
      return values;
   }

   static {
      // The list is created only here, so every getModules call returns the same instance.
      List modules = CollectionsKt.listOf(AppModuleKtKt.getModule());
      values = modules;
      maxCount = 8;
   }
}
