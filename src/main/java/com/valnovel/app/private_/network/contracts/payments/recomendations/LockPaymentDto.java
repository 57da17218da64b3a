/*
 * Public-field data holder pairing a key id and a key title with amount and debt AmountDto values.
 */
package com.valnovel.app.private_.network.contracts.payments.recomendations;

import com.valnovel.app.private_.network.contracts.payments.AmountDto;

public class LockPaymentDto {
    public AmountDto amount;
    public AmountDto debt;
    public String keyId;
    public String keyTitle;
}
