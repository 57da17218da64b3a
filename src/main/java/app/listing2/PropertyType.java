/*
 * Lists the property categories. Each one pairs a numeric id with a label resource and an icon
 * resource, both taken from app.premises3.
 */
package app.listing2;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import app.premises3.PropertyIcons;
import app.premises3.PropertyLabels;

public enum PropertyType {
    APARTMENT(0, PropertyLabels.apartment, PropertyIcons.apartment),
    PARKING(1, PropertyLabels.parking, PropertyIcons.parking),
    COMMERCIAL(2, PropertyLabels.commercial, PropertyIcons.commercial),
    STOREROOM(3, PropertyLabels.storeroom, PropertyIcons.storeroom);

    private static final EnumEntries<PropertyType> entries = EnumEntriesKt.enumEntries(values());
    private final int code;
    /**
     * The ids run from 0 to 3 in declaration order, which matches each constant's ordinal.
     */
    private final int id;
    private final int nameRes;

    /**
     * The arguments come in the order id, label, icon. The icon resource is stored in the field
     * named code, so getCode returns the icon resource.
     */
    PropertyType(int id, int nameRes, int code) {
        this.id = id;
        this.nameRes = nameRes;
        this.code = code;
    }

    public final int getId() {
        return this.id;
    }

    public final int getNameRes() {
        return this.nameRes;
    }

    public final int getCode() {
        return this.code;
    }
}
