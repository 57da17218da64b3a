/*
 * Builds a key model from a KeyDto by parsing its validity period into dates and copying the owner
 * together with the owner's name and phone.
 */
package com.valnovel.app.private_.model.keys;

import com.valnovel.app.private_.network.contracts.keys.original.KeyDto;
import com.valnovel.app.private_.network.contracts.users.UserDto;
import com.valnovel.support.DateParser;

import java.util.Date;

public class DuplicateSmartKeyModel extends CompositeKeyModel {

    private Date validFrom = null;
    private Date validTill = null;

    /**
     * The constructor overwrites these defaults with the owner's values, which may themselves be
     * null.
     */
    private String ownerName = "";
    private String ownerPhone = "";

    private UserDto owner;

    public DuplicateSmartKeyModel(KeyDto dto) {
        super(dto);

        initValidity(dto);

        this.owner = dto.getOwner();
        this.ownerName = dto.getOwner().displayName;
        this.ownerPhone = dto.getOwner().phoneNumber;
    }

    /**
     * Returns null instead of throwing when construction fails, for example when the DTO has no
     * period or no owner.
     */
    public static DuplicateSmartKeyModel from(KeyDto key) {
        try {
            return new DuplicateSmartKeyModel(key);
        } catch (Exception e) {
            return null;
        }
    }

    private void initValidity(KeyDto dto) {
        validFrom = DateParser.parseDate(dto.getPeriod().getFrom());
        validTill = DateParser.parseDate(dto.getPeriod().getTill());
    }

    public Date getValidFrom() {
        return validFrom;
    }

    public Date getValidTill() {
        return validTill;
    }
}
