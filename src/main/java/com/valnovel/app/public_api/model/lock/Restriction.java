/*
 * Gives public code a view of one RestrictionModel, and each getter forwards to it. The nested
 * Type lists the restriction kinds that LockUsage.getRestriction accepts.
 */
package com.valnovel.app.public_api.model.lock;

import com.valnovel.app.private_.model.RestrictionModel;

public class Restriction
{
    public enum Type {
        AutoOpenEnabled,
        KeepOpenedEnabled,
        MaxOpenedTime,
        MinOpenedTime,
        MaxActiveDistance,
        MinActiveDistance,
        MinGroundFloor,
        MaxGroundFloor
    }

    RestrictionModel _restrictionModel;
    public Restriction(RestrictionModel model) {
        _restrictionModel = model;
    }
    public boolean getBoolValue()
    {
        return _restrictionModel.getBoolValue();
    }
    public int getIntValue()
    {
        return _restrictionModel.getIntValue();
    }
    public int getTimeSpan()
    {
        return _restrictionModel.getTimeSpan();
    }
    /**
     * Both time getters read from the model; the unit of getTimeSpan is set there, and this one
     * converts it to seconds.
     */
    public int getTimeSpanInSeconds()
    {
        return _restrictionModel.getTimeSpanInSeconds();
    }
    /**
     * Returns the model's RestrictionModel.Type, not the Restriction.Type declared above, so
     * compare it against the model's enum.
     */
    public RestrictionModel.Type getType()
    {
        return _restrictionModel.getType();
    }

}
