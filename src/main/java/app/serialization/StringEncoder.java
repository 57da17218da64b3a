/*
 * Turns a value into a non-null String through a given Serializer, and also supplies a registry
 * module.
 */
package app.serialization;

import org.jetbrains.annotations.NotNull;

public interface StringEncoder extends ModuleProvider {
   @NotNull
   String encode(Serializer serializer, Object value);
}
