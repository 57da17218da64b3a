/*
 * Copies the display name, street address and phone numbers from a company contact DTO on an
 * all-or-nothing basis.
 */
package com.valnovel.app.private_.model.keys;

import com.valnovel.app.private_.network.contracts.keys.family.CompanyContactDto;

import java.util.ArrayList;
import java.util.List;

public class CompanyModel {
    private ArrayList<String> phoneNumbers;
    private String displayName;
    private String address;

    CompanyModel(CompanyContactDto companyContact) {
        // All three fields are set only when the contact, its display name and its street address
        // are non-null; otherwise every getter returns null.
        if (companyContact != null && companyContact.getDisplayName() != null && companyContact.getAddress().getStreetAddress() != null) {
            phoneNumbers = companyContact.getPhoneNumbers();
            displayName = companyContact.getDisplayName();
            address = companyContact.getAddress().getStreetAddress();
        }
    }

    public String getAddress() {
        return address;
    }

    public String getDisplayName() {
        return displayName;
    }

    /**
     * Returns the stored field itself rather than a copy.
     */
    public List<String> getPhoneNumbers() {
        return phoneNumbers;
    }
}
