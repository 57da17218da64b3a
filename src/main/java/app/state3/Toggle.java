package app.state3;

import app.flow.Flow2;

/**
 * The state is read as a flow and written through a setter.
 */
public interface Toggle {
    Flow2 getEnabled();
    void setEnabledState(boolean value);
}
