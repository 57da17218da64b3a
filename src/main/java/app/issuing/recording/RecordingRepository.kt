package app.issuing.recording

import com.beldevia.data.model.domain.issuing_keys.RecordingChange
import com.beldevia.data.model.domain.issuing_keys.RecordingCreate
import java.util.Date

/**
 * A key-issue recording of the user: read it, cancel it, make it again on another date
 * (implemented by [RecordingRepositoryImpl]; no file held the interface).
 */
interface RecordingRepository {
    suspend fun cancelAppeal(recordingId: String)

    suspend fun changeRecording(recordingId: String): RecordingChange

    suspend fun createRecording(recordingId: String, date: Date): RecordingCreate
}
