/*
 * Empty abstract base with no members, so subclasses share only its type.
 */
package com.valnovel.amaterasu.envelopes.proto.config;

public abstract class ProtoConfigBase {
}
