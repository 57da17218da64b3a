package app.filter;

import app.articles.ArticleType;

import java.util.Map;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

public abstract class FilterMappings {

    /**
     * Per article type, the fields appear in the order of the arrays below. Reordering an array
     * reorders that type's fields.
     */
    public static final Map buildFullFilterMap() {
        ArticleType flatType = ArticleType.FLAT;
        FilterField[] flatFields = {
                FilterField.PROJECT,
                FilterField.ROOMS,
                FilterField.PRICE,
                FilterField.AREA,
                FilterField.BUILDING,
                FilterField.SECTION,
                FilterField.FLOOR,
                FilterField.COMPLETION_DATE,
                FilterField.PROMOTIONS,
                FilterField.FEATURES
        };
        // Parking and pantry use the same five fields in the same order.
        ArticleType parkingType = ArticleType.PARKING;
        FilterField[] parkingFields = {
                FilterField.PROJECT,
                FilterField.BUILDING,
                FilterField.COMPLETION_DATE,
                FilterField.AREA,
                FilterField.PRICE
        };

        ArticleType pantryType = ArticleType.PANTRY;
        FilterField[] pantryFields = {
                FilterField.PROJECT,
                FilterField.BUILDING,
                FilterField.COMPLETION_DATE,
                FilterField.AREA,
                FilterField.PRICE
        };
        // Commercial drops building and section, leaving four fields.
        ArticleType commercialType = ArticleType.COMMERCIAL;
        FilterField[] commercialFields = {
                FilterField.PROJECT,
                FilterField.COMPLETION_DATE,
                FilterField.PRICE,
                FilterField.AREA
        };
        // Kept as a key with an empty list, so lookups for this type find an entry rather than
        // none.
        ArticleType commercialApartmentType = ArticleType.COMMERCIAL_APARTMENT;

        return MapsKt.mapOf(new Pair[]{
                new Pair(flatType, CollectionsKt.listOf(flatFields)),
                new Pair(parkingType, CollectionsKt.listOf(parkingFields)),
                new Pair(pantryType, CollectionsKt.listOf(pantryFields)),
                new Pair(commercialType, CollectionsKt.listOf(commercialFields)),
                new Pair(commercialApartmentType, CollectionsKt.emptyList())
        });
    }

    /**
     * Only flats get a field here, PROMOTIONS alone. Every other type maps to an empty list but is
     * still present as a key.
     */
    public static final Map buildCompactFilterMap() {
        return MapsKt.mapOf(new Pair[]{
                new Pair(ArticleType.FLAT, CollectionsKt.listOf(FilterField.PROMOTIONS)),
                new Pair(ArticleType.PARKING, CollectionsKt.emptyList()),
                new Pair(ArticleType.PANTRY, CollectionsKt.emptyList()),
                new Pair(ArticleType.COMMERCIAL, CollectionsKt.emptyList()),
                new Pair(ArticleType.COMMERCIAL_APARTMENT, CollectionsKt.emptyList())
        });
    }
}
