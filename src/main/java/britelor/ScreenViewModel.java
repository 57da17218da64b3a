/*
 * Holds screen state in three nullable state flows and sends one-off events through a LiveData.
 * Each flow starts at null and is exposed read-only, so only this class writes to its source.
 * onSubmit moves the flag state to Flag.Active. onNext, onRetry and onClose each set a dialog
 * phase, and dismissDialog clears it. onAccept, onDecline and onSkip each pass one Stage and the
 * LiveData returned by getEventFlow to postContent.
 */
package britelor;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import ui.state.ContentLoadingStateKt;
import ui.state.Event;

public final class ScreenViewModel extends ViewModel {
    /**
     * This LiveData is the one returned by getEventFlow, and it is the one target of all three
     * event methods.
     */
    private final MutableLiveData<Event<Stage>> eventChannel = new MutableLiveData<>();
    private final MutableLiveData<Event<Stage>> pendingEvents;
    private final StateFlow<Phase> dialogFlow;
    /**
     * The dialog methods write here; dialogFlow is a read-only view of it, so collectors see each
     * change but cannot write one.
     */
    private final MutableStateFlow<Phase> dialogSource;
    private final MutableLiveData<Event<Stage>> outputEvents;
    private final StateFlow<Phase> secondaryFlow;
    private final MutableStateFlow<Phase> secondarySource;
    private final StateFlow<Flag> stateFlow;
    private final MutableStateFlow<Flag> stateSource;

    /**
     * Each source starts empty with null, so collectors get null as their first value until a
     * method sets one.
     */
    public ScreenViewModel() {
        MutableStateFlow<Flag> state = StateFlowKt.MutableStateFlow(null);
        this.stateSource = state;
        MutableStateFlow<Phase> secondary = StateFlowKt.MutableStateFlow(null);
        this.secondarySource = secondary;
        MutableStateFlow<Phase> dialog = StateFlowKt.MutableStateFlow(null);
        this.dialogSource = dialog;
        MutableLiveData<Event<Stage>> pending = new MutableLiveData<>();
        this.pendingEvents = pending;
        MutableLiveData<Event<Stage>> output = new MutableLiveData<>();
        this.outputEvents = output;
        this.stateFlow = FlowKt.asStateFlow(state);
        this.secondaryFlow = FlowKt.asStateFlow(secondary);
        this.dialogFlow = FlowKt.asStateFlow(dialog);
    }

    public final StateFlow<Flag> getStateFlow() {
        return this.stateFlow;
    }

    public final StateFlow<Phase> getSecondaryFlow() {
        return this.secondaryFlow;
    }

    public final StateFlow<Phase> getDialogFlow() {
        return this.dialogFlow;
    }

    public final LiveData<Event<Stage>> getEventFlow() {
        return this.eventChannel;
    }

    /**
     * The new value never depends on the old one, so the result is Flag.Active from any prior
     * state, null included.
     */
    public final void onSubmit() {
        MutableStateFlow<Flag> source;
        Flag value;
        // Retries until the state is swapped atomically.
        do {
            source = this.stateSource;
            value = source.getValue();
        } while (!source.compareAndSet(value, Flag.Active.INSTANCE));
    }

    public final void onNext() {
        this.dialogSource.setValue(Phase.Review.INSTANCE);
    }

    public final void onRetry() {
        this.dialogSource.setValue(Phase.Middle.INSTANCE);
    }

    public final void onClose() {
        this.dialogSource.setValue(Phase.Finish.INSTANCE);
    }

    /**
     * This puts the dialog phase back to the null it holds on creation.
     */
    public final void dismissDialog() {
        this.dialogSource.setValue(null);
    }

    /**
     * onDecline and onSkip differ from this method only in the Stage they send: Loading and Done.
     */
    public final void onAccept() {
        ContentLoadingStateKt.postContent(this.eventChannel, Stage.Idle.INSTANCE);
    }

    public final void onDecline() {
        ContentLoadingStateKt.postContent(this.eventChannel, Stage.Loading.INSTANCE);
    }

    public final void onSkip() {
        ContentLoadingStateKt.postContent(this.eventChannel, Stage.Done.INSTANCE);
    }
}
