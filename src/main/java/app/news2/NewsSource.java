package app.news2;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface NewsSource {
  Object getNews(
			@Nullable String tags,
			@NotNull Continuation cont
  );
 /**
  * Applies defaults: if bit 0 of mask is set, tags was omitted and becomes null.
  */
 static Object getNewsDefault(NewsSource source, String tags, Continuation continuation, int mask, Object marker){
	// A non-null marker means a super call, which this helper rejects.
	if(marker != null){
		throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getNews");
	}
	if((mask & 1) != 0){
		tags = null;
	}
	return source.getNews(tags, continuation);
}
}
