package com.valnovel.app.private_.network.contracts.keys.family;

import com.valnovel.app.private_.network.contracts.keys.original.KeyDto;

/**
 * A KeyDto that also carries maintenance, which is null when absent.
 */
public class FamilySmartKeyDto extends KeyDto {
    public FamilyMaintenanceDto maintenance;
}
