/*
 * Builds one fixed dark palette once, during class initialization, and returns that same instance
 * from a static getter. Each color is made from a numeric literal with the Compose Color factory
 * and held in a local. The locals are then passed positionally into a single ThemeColors
 * constructor call. The argument's position, not the local's name, decides which slot it fills.
 */
package ui.theme2;

import androidx.compose.ui.graphics.ColorKt;

public abstract class DarkColors {
    /**
     * Assigned exactly once in the static block, so every caller of getDarkColors receives this
     * same object.
     */
    private static final ThemeColors darkColors;

    static {
        // fromLong, fromLong5, fromLong9, fromLong13, fromLong14 and fromLong23 repeat one
        // literal. Each is a separate call, so editing one leaves the others unchanged.
        long fromLong = ColorKt.Color(4280492835L);
        long fromLong2 = ColorKt.Color(4289177511L);
        long fromLong3 = ColorKt.Color(4292269782L);
        long fromLong4 = ColorKt.Color(4294506744L);
        long fromLong5 = ColorKt.Color(4280492835L);
        long fromLong6 = ColorKt.Color(4289177511L);
        long fromLong7 = ColorKt.Color(4292269782L);
        long fromLong8 = ColorKt.Color(4294506744L);
        long fromLong9 = ColorKt.Color(4280492835L);
        long fromLong10 = ColorKt.Color(4278190080L);
        long fromLong11 = ColorKt.Color(4294967295L);
        long fromLong12 = ColorKt.Color(4293651435L);
        long fromLong13 = ColorKt.Color(4280492835L);
        long fromLong14 = ColorKt.Color(4280492835L);
        long fromLong15 = ColorKt.Color(4281414977L);
        long fromLong16 = ColorKt.Color(4285362300L);
        long fromLong17 = ColorKt.Color(4288257448L);
        long fromLong18 = ColorKt.Color(4291217876L);
        long fromLong19 = ColorKt.Color(4293257709L);
        long fromLong20 = ColorKt.Color(4294506744L);
        long fromLong21 = ColorKt.Color(4293519849L);
        long fromLong22 = ColorKt.Color(4294967295L);
        long fromLong23 = ColorKt.Color(4280492835L);
        long fromLong24 = ColorKt.Color(4283256141L);
        long fromLong25 = ColorKt.Color(4288059030L);
        long fromLong26 = ColorKt.Color(4290427064L);
        long fromLong27 = ColorKt.Color(4294967295L);
        long fromLong28 = ColorKt.Color(4282988069L);
        long fromLong29 = ColorKt.Color(4287590742L);
        long fromLong30 = ColorKt.Color(4293316022L);
        long fromLong31 = ColorKt.Color(4293976531L);
        long fromLong32 = ColorKt.Color(4290645812L);
        long fromLong33 = ColorKt.Color(4293032849L);
        long fromLong34 = ColorKt.Color(4293641420L);
        long fromLong35 = ColorKt.Color(4294764011L);
        long fromLong36 = ColorKt.Color(4278689829L);
        long fromLong37 = ColorKt.Color(4286498188L);
        long fromLong38 = ColorKt.Color(4290701256L);
        long fromLong39 = ColorKt.Color(4292868579L);
        long fromLong40 = ColorKt.Color(4294153222L);
        long fromLong41 = ColorKt.Color(4294492010L);
        long fromLong42 = ColorKt.Color(4294830797L);
        long fromLong43 = ColorKt.Color(4294832090L);
        // The only color built through the int overload of Color rather than the long one. The
        // light set uses the same literal here.
        long fromInt = ColorKt.Color(218103808);
        long fromLong44 = ColorKt.Color(4251216760L);
        // In this set the twenty-three locals from fromLong45 through fromLong67 all repeat one
        // literal, while the light set gives each of those slots its own value.
        long fromLong45 = ColorKt.Color(4293980400L);
        long fromLong46 = ColorKt.Color(4293980400L);
        long fromLong47 = ColorKt.Color(4293980400L);
        long fromLong48 = ColorKt.Color(4293980400L);
        long fromLong49 = ColorKt.Color(4293980400L);
        long fromLong50 = ColorKt.Color(4293980400L);
        long fromLong51 = ColorKt.Color(4293980400L);
        long fromLong52 = ColorKt.Color(4293980400L);
        long fromLong53 = ColorKt.Color(4293980400L);
        long fromLong54 = ColorKt.Color(4293980400L);
        long fromLong55 = ColorKt.Color(4293980400L);
        long fromLong56 = ColorKt.Color(4293980400L);
        long fromLong57 = ColorKt.Color(4293980400L);
        long fromLong58 = ColorKt.Color(4293980400L);
        long fromLong59 = ColorKt.Color(4293980400L);
        long fromLong60 = ColorKt.Color(4293980400L);
        long fromLong61 = ColorKt.Color(4293980400L);
        long fromLong62 = ColorKt.Color(4293980400L);
        long fromLong63 = ColorKt.Color(4293980400L);
        long fromLong64 = ColorKt.Color(4293980400L);
        long fromLong65 = ColorKt.Color(4293980400L);
        long fromLong66 = ColorKt.Color(4293980400L);
        long fromLong67 = ColorKt.Color(4293980400L);
        long fromLong68 = ColorKt.Color(4291532043L);
        // Repeats the literal of fromLong31 as an independent value.
        long fromLong69 = ColorKt.Color(4293976531L);
        // The arguments do not follow the locals' numbering. fromLong14 is passed twenty-second,
        // after fromLong22, so fromLong15 through fromLong22 take positions fourteen to
        // twenty-one. From fromLong23 on the numbers line up again, fromInt is the forty-fourth
        // argument and null is the seventy-first. The light set uses this same order, so a slot
        // must be edited at the matching position in both.
        darkColors = new ThemeColors(fromLong, fromLong2, fromLong3, fromLong4, fromLong5, fromLong6, fromLong7, fromLong8, fromLong9, fromLong10, fromLong11, fromLong12, fromLong13, fromLong15, fromLong16, fromLong17, fromLong18, fromLong19, fromLong20, fromLong21, fromLong22, fromLong14, fromLong23, fromLong24, fromLong25, fromLong26, fromLong27, fromLong28, fromLong29, fromLong30, fromLong31, fromLong32, fromLong33, fromLong34, fromLong35, fromLong36, fromLong37, fromLong38, fromLong39, fromLong40, fromLong41, fromLong42, fromLong43, fromInt, fromLong44, fromLong45, fromLong46, fromLong47, fromLong48, fromLong49, fromLong50, fromLong51, fromLong52, fromLong53, fromLong54, fromLong55, fromLong56, fromLong57, fromLong58, fromLong59, fromLong60, fromLong61, fromLong62, fromLong63, fromLong64, fromLong65, fromLong66, fromLong67, fromLong68, fromLong69, null);
    }

    public static final ThemeColors getDarkColors() {
        return darkColors;
    }
}
