package app.premises3;

/**
 * The count of premises of each catalog type (plural resources), PropertyType's code that the
 * catalog's title formats with the total.
 */
public final class PropertyIcons {
    public static final int apartment = R.plurals.catalog_count_apartment;
    public static final int parking = R.plurals.catalog_count_parking;
    public static final int commercial = R.plurals.catalog_count_commercial;
    public static final int storeroom = R.plurals.catalog_count_storeroom;

    private PropertyIcons() {
    }
}
