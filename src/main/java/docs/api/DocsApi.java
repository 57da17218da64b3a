package docs.api;

import Dz.Flow2;

import java.util.List;

import kotlin.coroutines.Continuation;

/**
 * Async methods take a Continuation and return Object; observeDocument alone is synchronous.
 */
public interface DocsApi {

    Object fetchDocument(String id, Continuation continuation);

    Object saveDocuments(List list, Continuation continuation);

    Object deleteDocuments(List list, Continuation continuation);

    Flow2 observeDocument(String id);

}
