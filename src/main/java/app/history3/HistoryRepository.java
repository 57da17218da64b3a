package app.history3;

import java.util.Date;

import com.beldevia.data.model.domain.settings.lorratec.LorratecSetting;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Methods follow the Kotlin suspend convention: Continuation last, Object returned.
 */
public interface HistoryRepository {
  Object clearHistory(Continuation<? super LorratecSetting> continuation);

  Object fetchHistory(boolean z, Continuation<? super Unit> continuation);

  Object fetchHistoryFrom(Date date, Continuation<? super Unit> continuation);

  Object refresh(Continuation<? super Boolean> continuation);
}
