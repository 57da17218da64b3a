/*
 * Suspend-style contract. fetchRequests takes a list of pincodes and a FlowConfig and completes
 * through its Continuation with Unit.
 */
package app.request;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import dialog.FlowConfig;

public interface RequestRepository {

    @Nullable
     Object fetchRequests(@NonNull List<String> pincodes, @NonNull FlowConfig flowConfig,
                          @NonNull final Continuation<Unit> $completion);
}
