/*
 * Builds a key model from a KeyDto with parsed validity dates and a MaintenanceModel built once at
 * construction. The included-key and given-key counts are instead read from the DTO on each call.
 */
package com.valnovel.app.private_.model.keys;

import com.valnovel.app.private_.network.contracts.keys.family.FamilySmartKeyDto;
import com.valnovel.app.private_.network.contracts.keys.original.KeyDto;
import com.valnovel.support.DateParser;

import java.util.Date;

public class FamilySmartKeyModel extends CompositeKeyModel {

    private Date validFrom = null;
    private Date validTill = null;

    private MaintenanceModel maintenance;
    private KeyDto dto;

    public FamilySmartKeyModel(KeyDto dto) {
        super(dto);

        initValidity(dto);

        this.dto = dto;

        this.maintenance = new MaintenanceModel(dto.getMaintenance());
    }

    /**
     * Accepts a FamilySmartKeyDto where a KeyDto is expected. Returns null when construction
     * throws, for example when the period or maintenance data is missing.
     */
    public static FamilySmartKeyModel from(FamilySmartKeyDto key) {
        try {
            return new FamilySmartKeyModel(key);
        } catch (Exception e) {
            return null;
        }
    }

    private void initValidity(KeyDto dto) {
        validFrom = DateParser.parseDate(dto.getPeriod().getFrom());
        validTill = DateParser.parseDate(dto.getPeriod().getTill());
    }

    @Override
    public int getIncludedKeys() {
        // Read through the DTO's tariff on each call rather than from the MaintenanceModel
        // snapshot.
        return dto.getMaintenance().getTariff().includedKeys;
    }

    public int getKeysGiven() {
        return dto.getMaintenance().getGivenKeys();
    }

    @Override
    public MaintenanceModel getMaintenance() {
        return maintenance;
    }

    public Date getValidFrom() {
        return validFrom;
    }

    public Date getValidTill() {
        return validTill;
    }
}
