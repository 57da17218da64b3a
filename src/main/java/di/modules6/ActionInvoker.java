/*
 * Adapts a two-argument Kotlin function to ApiModule.apiFactory by casting its arguments to a Koin
 * Scope and ParametersHolder.
 */
package di.modules6;

import kotlin.jvm.functions.Function2;
import org.koin.core.scope.Scope;
import org.koin.core.parameter.ParametersHolder;

public final class ActionInvoker implements Function2 {
    @Override
    public Object invoke(Object scope, Object params) {
        // An argument of any other type makes the cast throw ClassCastException.
        ApiModule.apiFactory(
                (Scope) scope,
                (ParametersHolder) params
        );
        return null;
    }
}
