/*
 * Exposes a non-null SerializerRegistry as its module.
 */
package app.serialization;

import app.registry.SerializerRegistry;

import org.jetbrains.annotations.NotNull;

public interface ModuleProvider {
   @NotNull
   SerializerRegistry getModule();
}
