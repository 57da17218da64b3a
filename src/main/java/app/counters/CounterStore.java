/*
 * Declares counter data access: a plain getter and setter for the sync date, and suspend calls to
 * record a value, fetch a counter or its values, submit a values form, delete a counter and change
 * its status.
 */
package app.counters;

import com.beldevia.data.model.domain.counters.CounterValuesForm;

import java.util.Date;

import kotlin.coroutines.Continuation;

public interface CounterStore {
    void setSyncDate(Date date);

    Date getSyncDate();

    Object recordValue(String value, Date date, Continuation continuation);

    Object fetchCounterValues(int counterId, String query, Continuation continuation);

    Object submitCounterValues(int counterId, CounterValuesForm counterValuesForm, Continuation continuation);

    /**
     * Unlike the other counter calls, this one takes its id as a String rather than an int.
     */
    Object fetchCounter(String counterId, Continuation continuation);

    Object deleteCounter(int counterId, Continuation continuation);

    Object updateCounterStatus(int counterId, int status, Continuation continuation);
}
