package paging

import kotlinx.coroutines.CoroutineScope

/**
 * The fetcher receives the page key, and PageData.nextPage supplies the following key.
 */
class PageDataLoader(
    scope: CoroutineScope,
    key: Any?,
    fetcher: suspend (String?) -> PageData,
) : PagedLoader<String, PageData>(
    scope = scope,
    key = key,
    pageLoader = fetcher,
    nextPageKeyOf = PageData::nextPage,
    itemsOf = PageData::content,
)
