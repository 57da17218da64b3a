/*
 * Base class of the four transport kinds, holding only the TransportDto.TransportsType type.
 */
package com.valnovel.app.private_.network.contracts.locks.transports;

public class LockTransportDto {
    public TransportDto.TransportsType type;
}
