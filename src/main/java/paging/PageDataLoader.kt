/*
 * Specializes PagedLoader for Int-keyed PageData pages, reading each page's item list and next
 * page number through PageData's own properties.
 */
package paging

import kotlinx.coroutines.CoroutineScope

class PageDataLoader(
    scope: CoroutineScope,
    key: Int,
    fetcher: suspend (Int) -> PageData,
) : PagedLoader<PageData, Int, Throwable>(
    scope = scope,
    getItemsState = key,
    fetcher = fetcher,
    nexPageStrategy = PageData::nextPage,
    contentListStrategy = PageData::content,
)
