/*
 * Pairs each bill filter kind with an int code taken from BalanceResIds, and exposes all constants
 * as a Kotlin EnumEntries list.
 */
package app.bills.filter;

import bills.BalanceResIds;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum BillFilterTypeWithCode {
	BILLS(BalanceResIds.bills),
	BALANCE(BalanceResIds.balance);
	private final int code;
	/**
	 * Built once at class init from values(), so it follows declaration order: BILLS, then
	 * BALANCE.
	 */
	@NotNull private static final EnumEntries<BillFilterTypeWithCode> entries = EnumEntriesKt.enumEntries(values());
	private BillFilterTypeWithCode(int code){
	this.code = code;
}
	public final int getCode(){
	return code;
}
	@NotNull
	public static EnumEntries<BillFilterTypeWithCode> getEntries(){
		return entries;
	}
}
