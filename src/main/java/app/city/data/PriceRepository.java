package app.city.data;

import app.filter.CategoryFilter;

import java.util.List;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;

public interface PriceRepository {
   /**
    * Bridge for Kotlin default arguments. Mask bit 8 sets extras to null and bit 16 sets code to
    * null; other parameters are passed as given. A non-null handler marks a super call, which
    * always throws.
    */
   static Object getPrices$default(PriceRepository repository, String id, List items, boolean force, List extras, String code, Continuation continuation, int mask, Object handler) {
      if (handler != null) {
         throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getPrices");
      } else {
         if ((mask & 8) != 0) {
            extras = (List)null;
         }

         if ((mask & 16) != 0) {
            code = (String)null;
         }

         return repository.getPrices(id, items, force, extras, code, continuation);
      }
   }

   Object getPrices(String id, List items, boolean force, List extras, String code, Continuation continuation);

   Object getQuote(String id, String code, CategoryFilter filter, Continuation continuation);

   @NotNull
   String getCurrencyCode();
}
