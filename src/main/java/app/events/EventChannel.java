/*
 * Signals Unit events through one Kotlin channel. awaitEvent sends Unit into the channel, and
 * getEvents exposes the receiving side as a Flow.
 */
package app.events;


import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.channels.Channel;
import kotlinx.coroutines.channels.ChannelKt;
import kotlinx.coroutines.channels.SendChannel;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class EventChannel implements EventSource {
   @NotNull
   private final Channel events;

   @Nullable
   public Object awaitEvent(@NotNull Continuation $completion) {
      SendChannel channel = this.events;
      Unit unit = Unit.INSTANCE;
      Object result = channel.send(unit, $completion);
      // While the sender waits, send returns COROUTINE_SUSPENDED, and that marker must be passed
      // up unchanged so that the caller suspends; any other value means the send finished, so Unit
      // is the result.
      return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : unit;
   }

   public EventChannel() {
      // Capacity -1 makes the channel conflated: an unread event is replaced by the newest one.
      this.events = ChannelKt.Channel(-1, BufferOverflow.SUSPEND, null);
   }

   @NotNull
   public Flow getEvents() {
      // receiveAsFlow shares one channel among all collectors, and each event reaches only one of
      // them.
      return FlowKt.receiveAsFlow(this.events);
   }
}
