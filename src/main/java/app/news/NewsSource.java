package app.news;

import kotlin.coroutines.Continuation;

public interface NewsSource {
    Object getNews(String category, Continuation continuation);

    // Applies the Kotlin default arguments for the parameters flagged in the mask.
    static Object getNews$default(NewsSource newsSource, String category, Continuation continuation, int defaultsMask, Object superHandler) {
        if (superHandler != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getNews");
        }
        // Bit value 1 marks category as omitted, so null is passed instead. For example, mask 1
        // calls getNews(null, continuation).
        return newsSource.getNews((defaultsMask & 1) != 0 ? null : category, continuation);
    }
}
