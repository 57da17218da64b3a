/*
 * Car number and model, which stay empty strings when the JSON omits them.
 */
package com.valnovel.app.private_.network.contracts.keys;

public class CarDto {
    public String number = "";
    public String model = "";
}
