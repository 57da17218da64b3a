/*
 * Declares suspend-style document storage: load all documents, save a file together with its
 * Document, and load a single document by URL.
 */
package app.document;

import com.beldevia.data.model.domain.Document;

import java.io.File;

import kotlin.coroutines.Continuation;

public interface DocumentStore {
  Object loadAll(Continuation continuation);

  Object saveDocument(File file, Document document,
      Continuation continuation);

  Object loadDocument(String url, Continuation continuation);
}
