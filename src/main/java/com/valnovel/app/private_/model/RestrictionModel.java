/*
 * Turns one key/value RestrictionDto into a typed restriction, parsing the string value as a
 * boolean, a time span or an integer depending on which enum constant the key names.
 */
package com.valnovel.app.private_.model;

import com.valnovel.app.private_.network.contracts.keys.RestrictionDto;

public class RestrictionModel {
    private final RestrictionDto dto;

    private boolean boolValue;
    private int intValue;
    private int timeSpan;

    private Type type;

    public RestrictionModel() {
        this.dto = new RestrictionDto();
    }

    public RestrictionModel(RestrictionDto restriction) {
        this.dto = restriction;
        // Any failure is swallowed: a key that names no Type constant, a null key, or a value that
        // is not a number leaves type null or the value at its default of false or 0.
        try {
            type = Type.valueOf(restriction.key);
            switch (type) {
                // None has no case, so it keeps every value at its default.
                case KeepOpenedEnabled:
                case AutoOpenEnabled:
                    boolValue = Boolean.parseBoolean(restriction.value);
                    break;
                case MinOpenedTime:
                case MaxOpenedTime:
                    timeSpan = Integer.parseInt(restriction.value);
                    break;
                case MinActiveDistance:
                case MaxActiveDistance:
                case MinGroundFloor:
                case MaxGroundFloor:
                    intValue = Integer.parseInt(restriction.value);
                    break;
            }
        } catch (Exception ignore) {
        }
    }

    public boolean getBoolValue() {
        return boolValue;
    }

    public int getIntValue() {
        return intValue;
    }

    public int getTimeSpan() {
        return timeSpan;
    }

    public int getTimeSpanInSeconds() {
        // Integer division truncates, so a time span of 2500 gives 2.
        return timeSpan / 1000;
    }

    public Type getType() {
        return type;
    }

    public enum Type {None, AutoOpenEnabled, KeepOpenedEnabled, MaxOpenedTime, MinOpenedTime, MaxActiveDistance, MinActiveDistance, MinGroundFloor, MaxGroundFloor,}
}
