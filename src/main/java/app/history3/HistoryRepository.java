package app.history3;

import java.util.Date;

import kotlin.coroutines.Continuation;

/**
 * Methods follow the Kotlin suspend convention: Continuation last, Object returned.
 */
public interface HistoryRepository {
  Object clearHistory(Continuation continuation);

  Object fetchHistory(boolean z, Continuation continuation);

  Object fetchHistoryFrom(Date date, Continuation continuation);

  Object refresh(Continuation continuation);
}
