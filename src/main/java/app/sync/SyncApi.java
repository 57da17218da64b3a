/*
 * The load method suspends and takes a reason code and a reset flag, while state exposes the list
 * of camera previews as a Flow.
 */
package app.sync;

import com.beldevia.data.model.domain.cameras.CameraPreview;
import java.util.List;
import kotlin.Unit;
import kotlinx.coroutines.flow.Flow;

import kotlin.coroutines.Continuation;

public interface SyncApi {
    Object load(int reason, boolean reset, Continuation<? super Unit> continuation);

    Flow<List<CameraPreview>> state();
}
