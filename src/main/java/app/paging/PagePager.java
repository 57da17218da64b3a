package app.paging;

import kotlin.coroutines.Continuation;

public interface PagePager {

    /**
     * Suspending loader; its result comes back through the Continuation as Object.
     */
    Object loadPage(int pageIndex, Continuation continuation);

}
