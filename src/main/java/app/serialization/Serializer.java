/*
 * Writes one value into a ValueWriter, and exposes the non-null TypeDescriptor of the type it
 * writes.
 */
package app.serialization;

import app.coding.ValueWriter;
import app.descriptors.TypeDescriptor;

import org.jetbrains.annotations.NotNull;

public interface Serializer {
   void serialize(ValueWriter writer, Object value);

   @NotNull
   TypeDescriptor getDescriptor();
}
