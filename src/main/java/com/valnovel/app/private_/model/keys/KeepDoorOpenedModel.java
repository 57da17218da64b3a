/*
 * Holds a mutable keep-door-opened duration and offers it either raw or divided by 1000.
 */
package com.valnovel.app.private_.model.keys;

public class KeepDoorOpenedModel {

    private int _value;

    private int _minActiveTime;
    private int _maxActiveTime;

    public KeepDoorOpenedModel(int value) {
        _value = value;
    }

    public int getValue() {
        return _value;
    }

    public int getValueSec() {
        // Integer division truncates, so 1500 gives 1.
        return _value / 1000;
    }

    public void setValue(int value) {
        this._value = value;
    }
}
