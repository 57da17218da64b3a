/*
 * Contract that loads through a Continuation and lets callers reset, add a Property, or update one
 * with an input string.
 */
package app.properties;

import com.beldevia.data.model.domain.Property;

import kotlin.coroutines.Continuation;

public interface PropertyEditor {

    Object load(Continuation continuation);

    void reset();

    void add(Property property);

    void update(Property property, String input);
}
