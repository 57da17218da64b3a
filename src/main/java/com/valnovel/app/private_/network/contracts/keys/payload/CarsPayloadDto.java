/*
 * Payload wrapping a list of CarDto entries, which stays empty rather than null when absent.
 */
package com.valnovel.app.private_.network.contracts.keys.payload;

import com.valnovel.app.private_.network.contracts.keys.CarDto;

import java.util.ArrayList;

public class CarsPayloadDto {
    public ArrayList<CarDto> cars = new ArrayList<>();
}
