package app.loyalty2;

import Dz.f_2;

public interface Source {
    /**
     * Read-only access; nothing here says whether the buffer is shared or rebuilt.
     */
    f_2 getBuffer();
}
