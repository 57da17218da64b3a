/*
 * Holds a second fixed ColorScheme, built once at class load from packed values through t0_2, and
 * returns that one shared instance from getDarkColors. It uses the same layout of 70 colors plus a
 * trailing null as ColorPalette's fixed scheme, so slot positions in the two must stay aligned for
 * a scheme swap to keep each slot's role. Nothing in this class installs the scheme in a
 * composition local.
 */
package theme;

import D0.t0_2;

public abstract class DarkColorPalette {

    /**
     * Slots 40 to 45 repeat ColorPalette's values exactly, including the int-based t0_2.b entry at
     * slot 44. Slots 46 through 68 all share one value, so a change meant for a single slot must
     * edit only that position and not the whole run.
     */
    private static final ColorScheme darkColors = new ColorScheme(
            t0_2.d(4280492835L),
            t0_2.d(4289177511L),
            t0_2.d(4292269782L),
            t0_2.d(4294506744L),
            t0_2.d(4280492835L),
            t0_2.d(4289177511L),
            t0_2.d(4292269782L),
            t0_2.d(4294506744L),
            t0_2.d(4280492835L),
            t0_2.d(4278190080L),
            t0_2.d(4294967295L),
            t0_2.d(4293651435L),
            t0_2.d(4280492835L),
            t0_2.d(4281414977L),
            t0_2.d(4285362300L),
            t0_2.d(4288257448L),
            t0_2.d(4291217876L),
            t0_2.d(4293257709L),
            t0_2.d(4294506744L),
            t0_2.d(4293519849L),
            t0_2.d(4294967295L),
            t0_2.d(4280492835L),
            t0_2.d(4280492835L),
            t0_2.d(4283256141L),
            t0_2.d(4288059030L),
            t0_2.d(4290427064L),
            t0_2.d(4294967295L),
            t0_2.d(4282988069L),
            t0_2.d(4287590742L),
            t0_2.d(4293316022L),
            t0_2.d(4293976531L),
            t0_2.d(4290645812L),
            t0_2.d(4293032849L),
            t0_2.d(4293641420L),
            t0_2.d(4294764011L),
            t0_2.d(4278689829L),
            t0_2.d(4286498188L),
            t0_2.d(4290701256L),
            t0_2.d(4292868579L),
            t0_2.d(4294153222L),
            t0_2.d(4294492010L),
            t0_2.d(4294830797L),
            t0_2.d(4294832090L),
            t0_2.b(218103808),
            t0_2.d(4251216760L),
            t0_2.d(4293980400L),
            t0_2.d(4293980400L),
            t0_2.d(4293980400L),
            t0_2.d(4293980400L),
            t0_2.d(4293980400L),
            t0_2.d(4293980400L),
            t0_2.d(4293980400L),
            t0_2.d(4293980400L),
            t0_2.d(4293980400L),
            t0_2.d(4293980400L),
            t0_2.d(4293980400L),
            t0_2.d(4293980400L),
            t0_2.d(4293980400L),
            t0_2.d(4293980400L),
            t0_2.d(4293980400L),
            t0_2.d(4293980400L),
            t0_2.d(4293980400L),
            t0_2.d(4293980400L),
            t0_2.d(4293980400L),
            t0_2.d(4293980400L),
            t0_2.d(4293980400L),
            t0_2.d(4293980400L),
            t0_2.d(4293980400L),
            t0_2.d(4291532043L),
            t0_2.d(4293976531L),
            null
    );

    /**
     * Returns the instance made at class load, so every caller sees the same object.
     */
    public static final ColorScheme getDarkColors() {
        return darkColors;
    }
}
