/*
 * A price: a double amount, zero when absent, and a currency string.
 */
package com.valnovel.app.private_.network.contracts.keys.family;

public class KeyPrice {
    public double value;
    public String currency;
}
