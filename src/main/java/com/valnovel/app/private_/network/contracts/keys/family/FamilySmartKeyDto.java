package com.valnovel.app.private_.network.contracts.keys.family;

import com.valnovel.app.private_.network.contracts.keys.original.KeyDto;

/**
 * A KeyDto with a second maintenance field, transient so JSON leaves it null: the JSON
 * "maintenance" is read into KeyDto's own maintenance (the one FamilySmartKeyModel reads), and Gson
 * refuses a class that declares two fields of one name.
 */
public class FamilySmartKeyDto extends KeyDto {
    public transient FamilyMaintenanceDto maintenance;
}
