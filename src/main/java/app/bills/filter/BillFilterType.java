/*
 * Declares two filter kinds, BILLS and BALANCE, with no extra data per constant.
 */
package app.bills.filter;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum BillFilterType {
	BILLS(),
	BALANCE();
	private static final EnumEntries<BillFilterType> entries = EnumEntriesKt.enumEntries(values());
}
