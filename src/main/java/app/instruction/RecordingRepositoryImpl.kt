/*
 * Backs RecordingRepository with two network APIs and an Android Context. The PDF instruction is
 * copied from a raw resource into the cache directory once and then reused. Recordings are created
 * through ClientApi, and key issue details are fetched through KeyIssueApi, each network result
 * being mapped to a domain model.
 */
package app.instruction

import android.content.Context
import app.keyissue.KeyIssueService
import com.beldevia.data.model.domain.issuing_keys.RecordingCreate
import com.beldevia.data.model.mappers.toDate
import com.beldevia.data.model.network.issuing_key.RecordingCreateBody
import com.beldevia.feature.screens.issuing_keys.data.network.KeyIssueServiceParams
import java.io.File
import java.io.FileOutputStream
import keyissue.api.KeyIssueApi
import app.api.ClientApi
import app.obvabex.mapping.toIssuingKey
import app.obvabex.mapping.toRecordingCreate

class RecordingRepositoryImpl(
    private val appApi: ClientApi,
    private val api: KeyIssueApi,
    private val context: Context,
) : RecordingRepository {

    override fun cacheInstructionPdf(rawRes: Int): File {
        // The file name is fixed, so after the first copy any rawRes returns that same cached
        // file.
        val file = File(context.cacheDir, "instruction.pdf")
        if (!file.exists()) {
            // Both streams are closed by use, even if the copy throws.
            context.resources.openRawResource(rawRes).use { input ->
                FileOutputStream(file).use { output ->
                    input.copyTo(output)
                }
            }
        }
        return file
    }

    override suspend fun createRecording(
        premiseId: String,
        userId: String,
        timestamp: Long
    ): RecordingCreate {
        val date = timestamp.toDate()
        // The body takes userId before premiseId, the reverse of this method's parameter order.
        val result = appApi.createKeyIssueRecording(
            request = RecordingCreateBody(userId, premiseId, date)
        )
        return result.toRecordingCreate()
    }

    override suspend fun issueKey(id: String, premiseId: String): KeyIssueService {
        return api.fetchKeyIssueDetail(
            request = KeyIssueServiceParams(id, premiseId)
        ).toIssuingKey()
    }
}
