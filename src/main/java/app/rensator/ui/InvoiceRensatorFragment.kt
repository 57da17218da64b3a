/*
 * Shows a rendered invoice for a document and date, and shares the resulting PDF through other
 * apps. The arguments set by newInstance are read on each composition, and onShareClick is passed
 * into the UI, which supplies the file to share.
 */
package app.rensator.ui

import android.content.Context
import android.content.Intent
import androidx.compose.runtime.Composable
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import app.ids.withArguments
import app.rensator.ui2.InvoiceRensatorUi
import app.uikit.BaseComposeFragment
import com.beldevia.data.model.domain.Document
import java.io.File
import java.util.Date

class InvoiceRensatorFragment : BaseComposeFragment() {

    @Composable
    override fun BindUi() {
        // Both arguments are required, and a missing or wrongly typed one throws during
        // composition.
        val document = arguments?.get("arg_document") as? Document
            ?: throw IllegalArgumentException("arg_document")
        val date = arguments?.get("arg_date") as? Date
            ?: throw IllegalArgumentException("arg_date")
        InvoiceRensatorUi(
            document = document,
            rensatorDate = date,
            onShareClick = ::onShareClick,
        )
    }

    private fun onShareClick(context: Context, file: File) {
        // Uses the package name as the FileProvider authority, so the manifest's provider must be
        // declared with that authority or this call throws.
        val uri = FileProvider.getUriForFile(context, context.packageName, file)
        val shareIntent = Intent(Intent.ACTION_SEND).apply {
            flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
            putExtra(Intent.EXTRA_STREAM, uri)
            setDataAndType(uri, "application/pdf")
        }
        // If no app can handle the intent, the share is skipped without any message.
        if (shareIntent.resolveActivity(context.packageManager) != null) {
            context.startActivity(shareIntent)
        }
    }

    companion object {

        fun newInstance(
            document: Document,
            date: Date,
        ): Fragment = InvoiceRensatorFragment().withArguments(
            "arg_document" to document,
            "arg_date" to date,
        )
    }

}
