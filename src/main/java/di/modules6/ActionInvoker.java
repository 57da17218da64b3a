package di.modules6;

import WA.Scope;
import TA.ParametersHolder;

import kotlin.jvm.functions.Function2;

public final class ActionInvoker implements Function2 {
    @Override
    public Object invoke(Object scope, Object params) {
        // The value built here is discarded; invoke always returns null to its caller.
        ApiModule.apiFactory(
                (Scope) scope,
                (ParametersHolder) params
        );
        return null;
    }
}
