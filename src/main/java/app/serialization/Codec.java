/*
 * Joins Serializer and Deserializer so that one object writes and reads values under a single
 * non-null descriptor.
 */
package app.serialization;

import app.descriptors.TypeDescriptor;

import org.jetbrains.annotations.NotNull;

public interface Codec extends Serializer, Deserializer {
   @Override
   @NotNull
   TypeDescriptor getDescriptor();
}
