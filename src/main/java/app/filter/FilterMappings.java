/*
 * Builds two lookup tables from each of five property categories to the ordered filter keys
 * offered for it. The full map gives each category its own key list, while the compact map gives
 * only flats a single promotions key. Both maps cover the same five categories, so a lookup by any
 * of them returns a list rather than null, and an empty list simply yields no keys.
 */
package app.filter;

import filter.FilterKey;

import java.util.Map;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

public abstract class FilterMappings {

    /**
     * A new map is built on every call. Each list keeps the order of its array below, so for
     * example the flat filters start with PROJECT and then ROOMS.
     */
    public static final Map buildFullFilterMap() {
        CategoryFilter flatType = CategoryFilter.FLAT;
        FilterKey[] flatFields = {
                FilterKey.PROJECT,
                FilterKey.ROOMS,
                FilterKey.PRICE,
                FilterKey.AREA,
                FilterKey.BUILDING,
                FilterKey.SECTION,
                FilterKey.FLOOR,
                FilterKey.COMPLETION_DATE,
                FilterKey.PROMOTIONS,
                FilterKey.FEATURES
        };
        CategoryFilter parkingType = CategoryFilter.PARKING;
        // Parking and pantry hold the same five keys in the same order but as separate arrays, so
        // either one can be changed alone.
        FilterKey[] parkingFields = {
                FilterKey.PROJECT,
                FilterKey.BUILDING,
                FilterKey.COMPLETION_DATE,
                FilterKey.AREA,
                FilterKey.PRICE
        };

        CategoryFilter pantryType = CategoryFilter.PANTRY;
        FilterKey[] pantryFields = {
                FilterKey.PROJECT,
                FilterKey.BUILDING,
                FilterKey.COMPLETION_DATE,
                FilterKey.AREA,
                FilterKey.PRICE
        };
        // Commercial has four keys; it has no BUILDING, and its order differs from parking's.
        CategoryFilter commercialType = CategoryFilter.COMMERCIAL;
        FilterKey[] commercialFields = {
                FilterKey.PROJECT,
                FilterKey.COMPLETION_DATE,
                FilterKey.PRICE,
                FilterKey.AREA
        };
        CategoryFilter commercialApartmentType = CategoryFilter.COMMERCIAL_APARTMENT;

        // Commercial apartments still get an entry, but it is an empty list, so lookups find no
        // keys rather than null.
        return MapsKt.mapOf(new Pair[]{
                new Pair(flatType, CollectionsKt.listOf(flatFields)),
                new Pair(parkingType, CollectionsKt.listOf(parkingFields)),
                new Pair(pantryType, CollectionsKt.listOf(pantryFields)),
                new Pair(commercialType, CollectionsKt.listOf(commercialFields)),
                new Pair(commercialApartmentType, CollectionsKt.emptyList())
        });
    }

    /**
     * Compact variant: FLAT maps to a one-element list holding PROMOTIONS, and every other
     * category maps to an empty list.
     */
    public static final Map buildCompactFilterMap() {
        return MapsKt.mapOf(new Pair[]{
                new Pair(CategoryFilter.FLAT, CollectionsKt.listOf(FilterKey.PROMOTIONS)),
                new Pair(CategoryFilter.PARKING, CollectionsKt.emptyList()),
                new Pair(CategoryFilter.PANTRY, CollectionsKt.emptyList()),
                new Pair(CategoryFilter.COMMERCIAL, CollectionsKt.emptyList()),
                new Pair(CategoryFilter.COMMERCIAL_APARTMENT, CollectionsKt.emptyList())
        });
    }
}
