/*
 * Supplies a default Premise built from fixed values.
 */
package app.catalog.sort;

import app.filter.CategoryFilter;

import kotlin.collections.CollectionsKt;

public abstract class SortOptions {

    /**
     * Builds a fresh Premise on each call from empty strings, CategoryFilter.FLAT, empty lists,
     * two nulls and zeros.
     */
    public static final Premise defaultOptions(){
        return new Premise(
            "", "", "",
            CategoryFilter.FLAT,
            CollectionsKt.emptyList(),
            null, null, 0, "", 0, 0.0F,
            "", "", "",
            CollectionsKt.emptyList(), ""
        );
    }
}
