package app.premises3;

/**
 * The names of the catalog's premise types and sort variants (string resources), as PropertyType and
 * SortOrder take them.
 */
public final class PropertyLabels {
    public static final int apartment = R.string.catalog_type_apartment;
    public static final int parking = R.string.catalog_type_parking;
    public static final int commercial = R.string.catalog_type_commercial;
    public static final int storeroom = R.string.catalog_type_storeroom;
    public static final int polarity = R.string.catalog_sort_polarity;
    public static final int moreCheaper = R.string.catalog_sort_more_cheaper;
    public static final int moreExpensive = R.string.catalog_sort_more_expensive;
    public static final int smallerArea = R.string.catalog_sort_smaller_area;
    public static final int bigArea = R.string.catalog_sort_big_area;

    private PropertyLabels() {
    }
}
