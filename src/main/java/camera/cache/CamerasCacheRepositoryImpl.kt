/*
 * Implements CameraCacheRepository by delegating every call to the wrapped CameraListRepository
 * instance.
 */
package camera.cache

import app.cameras5.CameraCacheRepository
import app.cameras5.CameraListRepository

class CamerasCacheRepositoryImpl(private val camerasCacheRepository: CameraListRepository) :
    CameraCacheRepository by camerasCacheRepository
