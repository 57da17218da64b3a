/*
 * Flattens a MaintenanceDto into plain fields: paid period, trial flag, support and company
 * contacts, subscription price with currency, price of an additional key, tariff packet type and
 * company name. All of this work happens in the constructor. The getters only return what it
 * stored, except hasPrice, which scans the tariff packet's subscriptions.
 */
package com.valnovel.app.private_.model.keys;

import com.valnovel.app.private_.network.contracts.keys.family.KeyPrice;
import com.valnovel.app.private_.network.contracts.keys.family.SubscriptionDto;
import com.valnovel.app.private_.network.contracts.keys.family.TariffDto;
import com.valnovel.app.private_.network.contracts.keys.family.TariffPacketDto;
import com.valnovel.app.private_.network.contracts.keys.original.MaintenanceDto;
import com.valnovel.support.DateParser;

import java.util.Date;

public class MaintenanceModel {
    private final TariffPacketDto tariffPacket;
    private boolean isTrial;
    /**
     * Both paid dates default to the moment of construction and are replaced only when the DTO has
     * a period.
     */
    private Date paidTill = new Date();
    private Date paidFrom = new Date();
    private double payment;
    private double additionalPayment;
    private String tariffType = "";
    private String currency;
    private CompanyModel company;
    private SupportModel support;

    private String companyName;

    public MaintenanceModel(MaintenanceDto maintenance) {
        if (maintenance.getPeriod() != null) {
            paidTill = DateParser.parseDate(maintenance.getPeriod().getTill());
            paidFrom = DateParser.parseDate(maintenance.getPeriod().getFrom());
        }

        isTrial = maintenance.getTrial();

        support = new SupportModel(maintenance.getSupportContact());
        company = new CompanyModel(maintenance.getCompanyContact());

        TariffDto tariff = maintenance.getTariff();
        tariffPacket = maintenance.getTariffPacket();
        // Every price-related field depends on tariff, subscription and price all being present.
        // Otherwise payment and additionalPayment stay 0.0, currency and companyName stay null,
        // and tariffType stays empty.
        if (tariff != null) {
            if (tariff.subscription != null) {
                if (tariff.subscription.price != null) {
                    payment = tariff.subscription.price.value;
                    currency = tariff.subscription.price.currency;

                    TariffPacketDto tariffPacketModel = maintenance.getTariffPacket();
                    if (tariffPacketModel != null) {
                        tariffType = tariffPacketModel.type;
                    }

                    support = new SupportModel(maintenance.getSupportContact());

                    if (tariff.subscription.additionalKeyPrice != null) {
                        KeyPrice price = tariff.subscription.additionalKeyPrice;
                        additionalPayment = price.value;

                        // The company name is kept only when an additional key price is also set,
                        // so a contact with a name can still leave getCompanyName returning null.
                        if (maintenance.getCompanyContact() != null && maintenance.getCompanyContact().getDisplayName() != null) {
                            companyName = maintenance.getCompanyContact().getDisplayName();
                        }
                    }
                }
            }
        }
    }

    /**
     * Looks at the tariff packet, not at the tariff used for payment. With subscription prices of
     * 0.0 and 4.99 it returns true; with only zero or missing prices it returns false.
     */
    public boolean hasPrice() {
        if (tariffPacket == null) {
            return false;
        }

        for (SubscriptionDto subscription : tariffPacket.subscriptions) {
            if (subscription.price != null && subscription.price.value != 0.0) {
                return true;
            }
        }
        return false;
    }

    public double getAdditionalPayment() {
        return additionalPayment;
    }

    public CompanyModel getCompany() {
        return company;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getCurrency() {
        return currency;
    }

    public Date getPaidFrom() {
        return paidFrom;
    }

    public Date getPaidTill() {
        return paidTill;
    }

    public SupportModel getSupport() {
        return support;
    }

    public boolean isTrial() {
        return isTrial;
    }
}
