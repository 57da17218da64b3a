package britelor;

import Dz.A_2;
import Dz.O_2;
import Dz.Q_2;
import Dz.h_2;

import androidx.lifecycle.F_2;
import androidx.lifecycle.K_2;
import androidx.lifecycle.ViewModel;

import ui.state.ContentLoadingStateKt;

/**
 * Three separate state sources, each exposed through its own getter, plus event streams posted
 * from the user actions below.
 */
public final class ScreenViewModel extends ViewModel {
    private final K_2<Stage> eventChannel = new K_2<>();
    private final K_2<Stage> pendingEvents;
    private final O_2<Phase> dialogFlow;
    private final A_2 dialogSource;
    private final K_2<Stage> outputEvents;
    private final O_2<Phase> secondaryFlow;
    private final A_2 secondarySource;
    private final O_2<Flag> stateFlow;
    private final A_2 stateSource;

    public ScreenViewModel() {
        A_2 state = Q_2.a(null);
        this.stateSource = state;
        A_2 secondary = Q_2.a(null);
        this.secondarySource = secondary;
        A_2 dialog = Q_2.a(null);
        this.dialogSource = dialog;
        K_2<Stage> pending = new K_2<>();
        this.pendingEvents = pending;
        K_2<Stage> output = new K_2<>();
        this.outputEvents = output;
        // Each public flow is built from the source created just above with the same name; the
        // getters hand out these same objects on every call.
        this.stateFlow = h_2.d(state);
        this.secondaryFlow = h_2.d(secondary);
        this.dialogFlow = h_2.d(dialog);
    }

    public final O_2<Flag> getStateFlow() {
        return this.stateFlow;
    }

    public final O_2<Phase> getSecondaryFlow() {
        return this.secondaryFlow;
    }

    public final O_2<Phase> getDialogFlow() {
        return this.dialogFlow;
    }

    public final F_2<Stage> getEventFlow() {
        return this.outputEvents;
    }

    public final void onSubmit() {
        A_2 source;
        Object value;
        // Retries until the state is swapped atomically.
        do {
            // The source is read again on every pass, so a value changed by another thread is the
            // one compared next.
            source = this.stateSource;
            value = source.getValue();
        } while (!source.d(value, Flag.Active.INSTANCE));
    }

    /**
     * Dialog phases are set outright, with no retry loop as in onSubmit.
     */
    public final void onNext() {
        this.dialogSource.setValue(Phase.Review.INSTANCE);
    }

    public final void onRetry() {
        this.dialogSource.setValue(Phase.Middle.INSTANCE);
    }

    public final void onClose() {
        this.dialogSource.setValue(Phase.Finish.INSTANCE);
    }

    public final void dismissDialog() {
        // Null rather than a phase, so collectors of the dialog flow must handle null.
        this.dialogSource.setValue(null);
    }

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
