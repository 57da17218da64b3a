/*
 * Payload carrying one admin flag, false when the JSON omits it.
 */
package com.valnovel.app.private_.network.contracts.keys.payload;

public class AdministratorPayloadDto {
    public boolean isAdmin;
}
