/*
 * GSM transport given by one phone number string, plus the inherited type.
 */
package com.valnovel.app.private_.network.contracts.locks.transports;

public class GsmLockTransportDto extends LockTransportDto {
    public String phoneNumber;
}
