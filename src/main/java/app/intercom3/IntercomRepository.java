package app.intercom3;

import app.streams.EventStream;

import com.beldevia.data.model.domain.lorratec.IntercomV2;

import kotlin.coroutines.Continuation;

/**
 * login and logout take a Continuation and return Object, as Kotlin suspend functions do.
 */
public interface IntercomRepository {
   void setIntercom(IntercomV2 intercom);

   Object login(String value, Continuation continuation);

   EventStream getEvents();

   Object logout(Continuation continuation);
}
