package docs.api;

import kotlinx.coroutines.flow.Flow;

import java.util.List;

import ru.beldevia.lib.mintpermissions.models.MintPermissionResult;

import kotlin.coroutines.Continuation;

/**
 * Async methods take a Continuation and return Object; observeDocument alone is synchronous.
 */
public interface DocsApi {

    Object fetchDocument(String id, Continuation<? super MintPermissionResult> continuation);

    Object saveDocuments(List<String> list, Continuation<? super List<MintPermissionResult>> continuation);

    Object deleteDocuments(List list, Continuation continuation);

    Flow observeDocument(String id);

}
