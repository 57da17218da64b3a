package o0;

import java.util.Map;

public final class y extends u_2 {
    private final i_2 d;

    public y(i_2 d) {
        this.d = d;
    }

    // Entries are stored as key/value pairs, so the index advances by two.
    @Override
    public Map.Entry next() {
        q0.a_2.a(g());
        n(f() + 2);
        // Reads back the two slots just passed over after advancing by two.
        return new c_2(d, d()[f() - 2], d()[f() - 1]);
    }
}
