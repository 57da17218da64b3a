/*
 * Subscription type, a payment date kept as an unparsed string, base and per-additional-key
 * prices, and a maximum payment period count.
 */
package com.valnovel.app.private_.network.contracts.keys.family;

public class SubscriptionDto {
    public String type;
    public String dateOfPayment;
    public KeyPrice price;
    public KeyPrice additionalKeyPrice;
    public int maxPaymentPeriodCount;
}
