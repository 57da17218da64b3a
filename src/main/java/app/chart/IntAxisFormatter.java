package app.chart;

import j5.e_2;

public final class IntAxisFormatter extends e_2 {
    @Override
    public String d(float value) {
        // Zero shows no label; other values truncate toward zero, so 3.9 gives "3" and -0.5 gives
        // "0".
        return value == 0.0f ? "" : String.valueOf((int) value);
    }
}
