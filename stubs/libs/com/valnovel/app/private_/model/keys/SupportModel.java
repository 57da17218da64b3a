// Stand-in for a class of the BLE door-lock vendor SDK (com.valnovel) that the SDK files in src/main/java call and
// no file holds. See stubs/libs/com/valnovel/README.md.
package com.valnovel.app.private_.model.keys;

import com.valnovel.app.private_.network.contracts.keys.family.SupportContactDto;

/** The support contact of a key's maintenance. */
public class SupportModel {
    private final SupportContactDto dto;

    public SupportModel(SupportContactDto dto) {
        this.dto = dto;
    }

    public String getEmail() { return dto == null ? null : dto.email; }

    public String getPhoneNumber() { return dto == null ? null : dto.phoneNumber; }

    public String getDisplayName() { return dto == null ? null : dto.displayName; }
}
