/*
 * Enumerates five property types, each carrying two int resource ids fixed at construction: a
 * label id from PropertyTypeRes and an icon id from PropertyIconRes. CategoryList groups these
 * constants into two categories.
 */
package app.domain;

import app.domain.res.PropertyIconRes;
import app.domain.res.PropertyTypeRes;

import org.jetbrains.annotations.NotNull;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum PropertyType {
   APARTMENTS(PropertyTypeRes.APARTMENTS_TYPE, PropertyIconRes.APARTMENTS_ICON),
   COMMERCIAL(PropertyTypeRes.COMMERCIAL_TYPE, PropertyIconRes.COMMERCIAL_ICON),
   PROJECTS(PropertyTypeRes.PROJECTS_TYPE, PropertyIconRes.PROJECTS_ICON),
   ACCOUNT(PropertyTypeRes.ACCOUNT_TYPE, PropertyIconRes.ACCOUNT_ICON),
   PREMISE(PropertyTypeRes.PREMISE_TYPE, PropertyIconRes.PREMISE_ICON);

   /**
    * Label resource id, returned by getTypeRes; category labels in CategoryList come from the same
    * PropertyTypeRes class.
    */
   private final int typeRes;
   /**
    * Icon resource id from PropertyIconRes, returned by getIconRes.
    */
   private final int iconRes;
   @NotNull
   private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());

   private PropertyType(int typeRes, int iconRes) {
      this.typeRes = typeRes;
      this.iconRes = iconRes;
   }

   public final int getIconRes() {
      return this.iconRes;
   }

   public final int getTypeRes() {
      return this.typeRes;
   }
}
