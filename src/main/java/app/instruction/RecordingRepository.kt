package app.instruction

import app.keyissue.KeyIssueService
import com.beldevia.data.model.domain.issuing_keys.RecordingCreate
import java.io.File

/**
 * The key-issue recording flow's data: the instruction PDF, the service detail and the new recording.
 */
interface RecordingRepository {
    fun cacheInstructionPdf(rawRes: Int): File

    suspend fun createRecording(premiseId: String, userId: String, timestamp: Long): RecordingCreate

    suspend fun issueKey(id: String, premiseId: String): KeyIssueService
}
