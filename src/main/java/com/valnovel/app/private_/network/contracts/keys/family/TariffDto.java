/*
 * Tariff giving its included key count and one subscription, plus a TrialType enum with a single
 * constant.
 */
package com.valnovel.app.private_.network.contracts.keys.family;

public class TariffDto {
    public enum TrialType {
        tillTheEndOfNextMonth
    }

    public int includedKeys;
    public SubscriptionDto subscription;
}
