/*
 * Lock record: an id, metadata, and transports read through the TransportDto adapter registered in
 * MessageSerializer. Both objects start as new instances.
 */
package com.valnovel.app.private_.network.contracts.locks;

import com.valnovel.app.private_.network.contracts.locks.transports.TransportDto;

public class LockDto {
    public String id;
    public TransportDto transports = new TransportDto();
    public LockMetadataDto metadata = new LockMetadataDto();
}
