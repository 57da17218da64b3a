/*
 * Lists three steps; their declaration order fixes the ordinals 0, 1 and 2, and $ENTRIES wraps
 * values() once at class load.
 */
package issuing.state;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum OnboardingStep {
    Instructions,
    ApplicationKeys,
    RecordCompleted;

    private static final EnumEntries $ENTRIES;

    static {
        OnboardingStep[] constants = values();
        $ENTRIES = EnumEntriesKt.enumEntries(constants);
    }
}
