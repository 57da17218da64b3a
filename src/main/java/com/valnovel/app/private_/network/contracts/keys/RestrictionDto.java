/*
 * One restriction with type, value and key strings, each null when absent.
 */
package com.valnovel.app.private_.network.contracts.keys;

public class RestrictionDto {
    public String type;
    public String value;
    public String key;
}
