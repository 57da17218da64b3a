/*
 * Declares three coroutine-style operations; each takes a Continuation and returns Object, either
 * the result or the coroutine suspension marker.
 */
package app.camera2;

import com.beldevia.data.model.domain.cameras.CameraPreview;
import java.util.List;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface SyncSource {
    Object fetchPage(int page, boolean refresh, Continuation<? super Unit> continuation);

    Object start(Continuation<? super String> continuation);

    Object stop(Continuation<? super List<CameraPreview>> continuation);
}
