/*
 * Three maintenance kinds, planned, emergency and unknown, with a Kotlin EnumEntries view built
 * once from values().
 */
package app.maintenance;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum MaintenanceKind {
    PLANNED,
    EMERGENCY,
    UNKNOWN;

    private static final EnumEntries<MaintenanceKind> entries = EnumEntriesKt.enumEntries(values());
}
