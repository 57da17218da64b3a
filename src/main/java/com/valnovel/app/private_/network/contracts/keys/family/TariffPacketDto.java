package com.valnovel.app.private_.network.contracts.keys.family;

import java.util.ArrayList;
import java.util.List;

/**
 * Tariff packet with a type string, an included key count and a subscription list. The list stays
 * empty when absent.
 */
public class TariffPacketDto {
    public enum TrialType {
        tillTheEndOfNextMonth
    }

    public String type;
    public int includedKeys;
    public List<SubscriptionDto> subscriptions = new ArrayList<>();
}
