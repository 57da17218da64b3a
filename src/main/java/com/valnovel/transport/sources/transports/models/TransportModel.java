/*
 * Base type with no members, extended by each per-transport settings class.
 */
package com.valnovel.transport.sources.transports.models;

public class TransportModel {
}
