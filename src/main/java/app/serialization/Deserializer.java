/*
 * Reads one value back from a ValueReader, and exposes the non-null TypeDescriptor of the type it
 * reads.
 */
package app.serialization;

import app.coding.ValueReader;
import app.descriptors.TypeDescriptor;

import org.jetbrains.annotations.NotNull;

public interface Deserializer {
   Object deserialize(ValueReader reader);

   @NotNull
   TypeDescriptor getDescriptor();
}
