/*
 * Two tooltip placements, TOP and BOTTOM; their entries list is built from values() once, at class
 * initialization.
 */
package tooltips;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum TooltipPlacement {
   TOP,
   BOTTOM;

   private static final EnumEntries $ENTRIES;

   static {
      TooltipPlacement[] placements = values();
      $ENTRIES = EnumEntriesKt.enumEntries(placements);
   }
}
