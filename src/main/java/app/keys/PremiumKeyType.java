/*
 * Two premium key types, each holding its key string in keyName, with a Kotlin EnumEntries view
 * built once from values().
 */
package app.keys;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum PremiumKeyType {
    FIRST("keys_premium_1"),
    SECOND("keys_premium_2");

    private final String keyName;

    private static final EnumEntries<PremiumKeyType> entries = EnumEntriesKt.enumEntries(values());

    PremiumKeyType(String keyName) {
        this.keyName = keyName;
    }
}
