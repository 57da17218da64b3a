/*
 * Suspend-style source whose request takes an optional FlowConfig and completes with Unit.
 * DefaultImpls.request$default supplies the missing argument from a bitmask: with mask 1, request
 * receives null whatever config was passed, and with mask 0 the given config goes through
 * unchanged.
 */
package app.request;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import dialog.FlowConfig;

public interface RequestSource {

    @Nullable
     Object request(@Nullable FlowConfig flowConfig,
                        @NonNull Continuation<Unit> $completion);

    abstract class DefaultImpls {
        // Bit 0 of the mask means flowConfig was left out and defaults to null.
        public static Object request$default(RequestSource source, FlowConfig flowConfig,
                                             Continuation<Unit> $completion, int mask, Object extra) {
            // Checked first, so a call with a non-null extra never reaches request.
            if (extra != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: request");
            }
            return source.request((mask & 1) != 0 ? null : flowConfig, $completion);
        }
    }
}
