package app.events;

import QA.L_2;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function2;

public interface ActionHost {
   /**
    * Returns nothing, so anything block produces must be handled inside block.
    */
   void launch(@NotNull L_2 scope, @NotNull Function2 block);

   void cancel();
}
