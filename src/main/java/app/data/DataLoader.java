/*
 * One suspending load operation, using the Kotlin continuation calling convention.
 */
package app.data;

import kotlin.coroutines.Continuation;

public interface DataLoader {
    Object loadData(Continuation continuation);
}
