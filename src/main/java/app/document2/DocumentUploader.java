/*
 * Declares suspend-style operations that upload a file with its Document, save a Document on its
 * own, and clear pending items.
 */
package app.document2;

import com.beldevia.data.model.domain.Document;

import java.io.File;

import kotlin.coroutines.Continuation;

public interface DocumentUploader {
  Object upload(File file, Document storableDocument,
      Continuation continuation);

  Object save(Document storableDocument,
      Continuation continuation);

  Object clearPending(Continuation continuation);
}
