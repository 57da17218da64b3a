/*
 * Family key maintenance: a trial flag, a list of key strings, tariff, period, and company and
 * support contacts. keys stays null when absent.
 */
package com.valnovel.app.private_.network.contracts.keys.family;

import java.util.ArrayList;

public class FamilyMaintenanceDto  {
    public boolean isTrial;
    public ArrayList<String> keys;
    public TariffDto tariff;
    public PeriodDto period;
    public CompanyContactDto companyContact;
    public SupportContactDto supportContact;
}
