/*
 * Builds a fixed two-level grouping of property types, where each PropertyCategory pairs a
 * PropertyTypeRes label id with a list of PropertyType values.
 */
package app.domain;

import app.domain.res.PropertyTypeRes;

import org.jetbrains.annotations.NotNull;

import java.util.List;

import kotlin.collections.CollectionsKt;

public abstract class CategoryList {
   @NotNull
   public static final List getCategories() {
      // A new list is built on every call. APARTMENTS, COMMERCIAL and PROJECTS go under the first
      // category, ACCOUNT and PREMISE under the second, and each type appears exactly once.
      return CollectionsKt.listOf(new PropertyCategory[]{
         new PropertyCategory(PropertyTypeRes.CATEGORY_ONE, CollectionsKt.listOf(new PropertyType[]{PropertyType.APARTMENTS, PropertyType.COMMERCIAL, PropertyType.PROJECTS})),
         new PropertyCategory(PropertyTypeRes.CATEGORY_TWO, CollectionsKt.listOf(new PropertyType[]{PropertyType.ACCOUNT, PropertyType.PREMISE}))
      });
   }
}
