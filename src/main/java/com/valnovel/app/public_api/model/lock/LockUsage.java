/*
 * Wraps a KeyUsageModel so public code can look up a Restriction by its Restriction.Type, with the
 * lookup done by the model.
 */
package com.valnovel.app.public_api.model.lock;

import com.valnovel.app.private_.model.KeyUsageModel;
import com.valnovel.app.private_.network.contracts.keys.UsageDto;

public class LockUsage
{
    private KeyUsageModel _keyUsageModel;

    public LockUsage(KeyUsageModel model)
    {
        _keyUsageModel = model;
    }

    /**
     * Builds its model from a default-constructed UsageDto, so getRestriction never runs on a null
     * model.
     */
    public LockUsage()
    {
        _keyUsageModel = new KeyUsageModel(new UsageDto());
    }



    public Restriction getRestriction(Restriction.Type type)
    {
        return _keyUsageModel.getRestriction(type);
    }

}
