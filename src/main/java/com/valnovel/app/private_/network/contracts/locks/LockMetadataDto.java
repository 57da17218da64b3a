/*
 * Lock version and type, both kept as plain strings.
 */
package com.valnovel.app.private_.network.contracts.locks;

public class LockMetadataDto {
    public String version;
    public String type;
}
