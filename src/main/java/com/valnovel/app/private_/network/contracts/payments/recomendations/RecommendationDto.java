/*
 * Public-field data holder grouping an amount, a debt, a description, an interval type string and
 * a list of LockPaymentDto entries.
 */
package com.valnovel.app.private_.network.contracts.payments.recomendations;

import com.valnovel.app.private_.network.contracts.payments.AmountDto;

import java.util.ArrayList;

public class RecommendationDto {
    public AmountDto amount;
    public AmountDto debt;
    public String description;
    public ArrayList<LockPaymentDto> locks;
    public String intervalType;
}
