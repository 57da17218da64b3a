/*
 * Indexes the restrictions of a UsageDto by their RestrictionModel type and serves them either as
 * internal RestrictionModel objects or wrapped in the public Restriction type.
 */
package com.valnovel.app.private_.model;

import com.valnovel.app.private_.network.contracts.keys.RestrictionDto;
import com.valnovel.app.private_.network.contracts.keys.UsageDto;
import com.valnovel.app.public_api.model.lock.Restriction;

import java.util.HashMap;

public class KeyUsageModel {
    private final UsageDto dto;
    private final HashMap<RestrictionModel.Type, RestrictionModel> restrictions = new HashMap<>();

    /**
     * Matches the public type to the internal enum by constant name, so MaxActiveDistance maps to
     * MaxActiveDistance; valueOf throws if the name has no internal counterpart.
     */
    public Restriction getRestriction(Restriction.Type type) {
        for (Restriction.Type t : Restriction.Type.values()) {
            if (t.name().equals(type.name())) {
                RestrictionModel.Type equivalentType = RestrictionModel.Type.valueOf(t.name());
                return new Restriction(restrictions.get(equivalentType));
            }
        }
        return new Restriction(restrictions.get(type));
    }

    public RestrictionModel getRestriction(RestrictionModel.Type type) {
        // With no restrictions at all, a default model with false and zero values is returned;
        // otherwise a type that is not in the map yields null.
        if (restrictions.isEmpty()) {
            return new RestrictionModel();
        }
        return restrictions.get(type);
    }

    public KeyUsageModel(UsageDto dto) {
        this.dto = dto;
        for (RestrictionDto restriction : dto.restrictions) {
            RestrictionModel model = new RestrictionModel(restriction);
            // A later restriction with the same type replaces an earlier one, and every key
            // RestrictionModel cannot parse shares the single null-type entry.
            restrictions.put(model.getType(), model);
        }
    }

}
