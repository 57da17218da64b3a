/*
 * Declares a suspending camera pipeline. start yields a Flow of CameraPreview lists, process takes
 * an int and a boolean flag, and stop returns a list of CameraGroup. Each method takes a
 * Continuation.
 */
package app.flow.sink;

import com.beldevia.data.model.domain.cameras.CameraGroup;
import com.beldevia.data.model.domain.cameras.CameraPreview;
import java.util.List;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

public interface SinkProcessor {
    Object process(int value, boolean flag, Continuation<? super Unit> continuation);

    Object start(Continuation<? super Flow<? extends List<CameraPreview>>> continuation);

    Object stop(Continuation<? super List<CameraGroup>> continuation);
}
