package app.cameras5

import app.flow.sink.SinkProcessor
import com.beldevia.data.model.domain.cameras.CameraGroup
import com.beldevia.data.model.domain.cameras.CameraPreview
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map

/**
 * The cameras page's "all cameras" section source (SinkProcessor, which no file implemented) over
 * the camera cache: the groups, the cameras as the cache changes, a favourite's toggle.
 */
class CameraGroupsSource(private val cache: CameraCacheRepository) : SinkProcessor {
    override suspend fun process(value: Int, flag: Boolean) = cache.setFavorite(value, flag)

    override suspend fun start(): Flow<List<CameraPreview>> = cache.getCamerasFlow().filterNotNull().map { it.cameras }

    override suspend fun stop(): List<CameraGroup> = cache.ensureCamerasLoaded().groups
}
