/*
 * A thin wrapper that forwards each call to one measurement service object. It maps readable
 * method names onto that service's short method names and passes arguments straight through,
 * without checks or conversion.
 */
package app.measurement;

import android.os.Bundle;

import com.google.android.gms.internal.measurement.V0_2;

import java.util.List;
import java.util.Map;

import measurementcore.EventCallback;

public class MeasurementProxy {
    /**
     * Set once in the constructor and never replaced; every public method calls into it.
     */
    private final V0_2 delegate;

    public MeasurementProxy(V0_2 measurementService) {
        delegate = measurementService;
    }


    /**
     * Marker subtype of EventCallback that adds no methods; registerEventListener accepts only
     * this type.
     */
    public interface EventListener extends EventCallback {
    }

    public void logEvent(String eventName, String appId, Bundle ga) {
        delegate.q(eventName, appId, ga);
    }

    public List getConditionalUserProperties(String appId, String featureId) {
        return delegate.g(appId, featureId);
    }

    public int getMaxUserProperties(String appId) {
        return delegate.a(appId);
    }

    public Map getUserProperties(String appId, String propertyName, boolean includeInternalProperties) {
        return delegate.h(appId, propertyName, includeInternalProperties);
    }

    public void setConditionalUserProperty(String userPropertyName, String state, Bundle featureName) {
        delegate.y(userPropertyName, state, featureName);
    }

    public void registerEventListener(EventListener listener) {
        delegate.t(listener);
    }

    public void setDefaultEventParameters(Bundle defaultParams) {
        delegate.k(defaultParams);
    }

    /**
     * Always passes true as the fourth argument, and callers cannot change it.
     */
    public void setUserProperty(String appId, String propertyName, Object value) {
        delegate.s(appId, propertyName, value, true);
    }
}
