/*
 * Holds the light palette and the composition local through which a palette reaches composables.
 * The light set is built once in the static block, the same way as the dark one: each color is
 * made from a literal and passed positionally into ThemeColors. The composition local is
 * independent of that set. When no provider supplies a value, its default factory builds a palette
 * in which every slot but one is unspecified. Composables therefore see light colors only if some
 * caller provides getColors(), or the dark set, for this local.
 */
package ui.theme2;

import androidx.compose.ui.graphics.ColorKt;

import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

public abstract class LightColors {
    /**
     * A static composition local does not track individual reads, so providing a different palette
     * recomposes the whole subtree under the provider. The lambda runs only when the local is read
     * with no provider above it.
     */
    private static final ProvidableCompositionLocal<ThemeColors> LocalColors = CompositionLocalKt.staticCompositionLocalOf(() -> LightColors.createColors());
    /**
     * The light palette, assigned once in the static block. It has no link to the local's default
     * value.
     */
    private static final ThemeColors colors;

    static {
        long fromLong = ColorKt.Color(4291171981L);
        long fromLong2 = ColorKt.Color(4292703163L);
        long fromLong3 = ColorKt.Color(4294234344L);
        long fromLong4 = ColorKt.Color(4294568180L);
        long fromLong5 = ColorKt.Color(4288746138L);
        long fromLong6 = ColorKt.Color(4291260866L);
        long fromLong7 = ColorKt.Color(4293710059L);
        long fromLong8 = ColorKt.Color(4294371317L);
        // fromLong9, fromLong10, fromLong13 and fromLong14 share one literal in this set but
        // remain separate values.
        long fromLong9 = ColorKt.Color(4278190080L);
        long fromLong10 = ColorKt.Color(4278190080L);
        long fromLong11 = ColorKt.Color(4294967295L);
        long fromLong12 = ColorKt.Color(4294375417L);
        long fromLong13 = ColorKt.Color(4278190080L);
        long fromLong14 = ColorKt.Color(4278190080L);
        // fromLong15 and fromLong23 share a literal here, as do fromLong16 with fromLong25 and
        // fromLong17 with fromLong26.
        long fromLong15 = ColorKt.Color(4278264645L);
        long fromLong16 = ColorKt.Color(4284971919L);
        long fromLong17 = ColorKt.Color(4288260021L);
        long fromLong18 = ColorKt.Color(4291613658L);
        long fromLong19 = ColorKt.Color(4293257709L);
        long fromLong20 = ColorKt.Color(4294375417L);
        long fromLong21 = ColorKt.Color(4293519849L);
        long fromLong22 = ColorKt.Color(4294967295L);
        long fromLong23 = ColorKt.Color(4278264645L);
        long fromLong24 = ColorKt.Color(4281618282L);
        long fromLong25 = ColorKt.Color(4284971919L);
        long fromLong26 = ColorKt.Color(4288260021L);
        long fromLong27 = ColorKt.Color(4294967295L);
        long fromLong28 = ColorKt.Color(4281561312L);
        long fromLong29 = ColorKt.Color(4286949869L);
        long fromLong30 = ColorKt.Color(4292272889L);
        long fromLong31 = ColorKt.Color(4293652988L);
        long fromLong32 = ColorKt.Color(4293729316L);
        long fromLong33 = ColorKt.Color(4294211452L);
        long fromLong34 = ColorKt.Color(4294693587L);
        long fromLong35 = ColorKt.Color(4294830313L);
        long fromLong36 = ColorKt.Color(4278236756L);
        long fromLong37 = ColorKt.Color(4284928920L);
        long fromLong38 = ColorKt.Color(4291621085L);
        long fromLong39 = ColorKt.Color(4292474085L);
        // fromLong40 through fromLong44, fromInt and fromLong68 carry the same literals as in the
        // dark set, so those slots match in both themes.
        long fromLong40 = ColorKt.Color(4294153222L);
        long fromLong41 = ColorKt.Color(4294492010L);
        long fromLong42 = ColorKt.Color(4294830797L);
        long fromLong43 = ColorKt.Color(4294832090L);
        long fromInt = ColorKt.Color(218103808);
        long fromLong44 = ColorKt.Color(4251216760L);
        // Unlike the dark set, fromLong45 through fromLong67 each get a distinct literal here.
        long fromLong45 = ColorKt.Color(4294042865L);
        long fromLong46 = ColorKt.Color(4291995858L);
        long fromLong47 = ColorKt.Color(4293650935L);
        long fromLong48 = ColorKt.Color(4290755045L);
        long fromLong49 = ColorKt.Color(4292995576L);
        long fromLong50 = ColorKt.Color(4288854760L);
        long fromLong51 = ColorKt.Color(4293455086L);
        long fromLong52 = ColorKt.Color(4291875024L);
        long fromLong53 = ColorKt.Color(4294500848L);
        long fromLong54 = ColorKt.Color(4293436113L);
        long fromLong55 = ColorKt.Color(4294828771L);
        long fromLong56 = ColorKt.Color(4294485159L);
        long fromLong57 = ColorKt.Color(4293389790L);
        long fromLong58 = ColorKt.Color(4290110063L);
        long fromLong59 = ColorKt.Color(4293059485L);
        long fromLong60 = ColorKt.Color(4289704057L);
        long fromLong61 = ColorKt.Color(4293515720L);
        long fromLong62 = ColorKt.Color(4291521547L);
        long fromLong63 = ColorKt.Color(4292539350L);
        long fromLong64 = ColorKt.Color(4286571119L);
        long fromLong65 = ColorKt.Color(4293914818L);
        long fromLong66 = ColorKt.Color(4292862509L);
        long fromLong67 = ColorKt.Color(4293778609L);
        long fromLong68 = ColorKt.Color(4291532043L);
        // Reuses fromLong45's literal, whereas the dark set's last colored slot repeats fromLong31
        // instead.
        long fromLong69 = ColorKt.Color(4294042865L);
        // Same argument order as the dark set. fromLong14 is the twenty-second argument and
        // fromLong15 through fromLong22 fill positions fourteen to twenty-one. A slot changed in
        // one palette must be changed at the same position in the other.
        colors = new ThemeColors(fromLong, fromLong2, fromLong3, fromLong4, fromLong5, fromLong6, fromLong7, fromLong8, fromLong9, fromLong10, fromLong11, fromLong12, fromLong13, fromLong15, fromLong16, fromLong17, fromLong18, fromLong19, fromLong20, fromLong21, fromLong22, fromLong14, fromLong23, fromLong24, fromLong25, fromLong26, fromLong27, fromLong28, fromLong29, fromLong30, fromLong31, fromLong32, fromLong33, fromLong34, fromLong35, fromLong36, fromLong37, fromLong38, fromLong39, fromLong40, fromLong41, fromLong42, fromLong43, fromInt, fromLong44, fromLong45, fromLong46, fromLong47, fromLong48, fromLong49, fromLong50, fromLong51, fromLong52, fromLong53, fromLong54, fromLong55, fromLong56, fromLong57, fromLong58, fromLong59, fromLong60, fromLong61, fromLong62, fromLong63, fromLong64, fromLong65, fromLong66, fromLong67, fromLong68, fromLong69, null);
    }

    // Fallback value of the composition local when no colors are provided.
    private static final ThemeColors createColors() {
        // Every slot in this fallback is the unspecified color except nextSpecial. A composable
        // reading the local without a provider therefore gets unspecified values almost
        // everywhere, not the light palette.
        long nextColor = ColorKt.UnspecifiedColor;
        long nextColor2 = ColorKt.UnspecifiedColor;
        long nextColor3 = ColorKt.UnspecifiedColor;
        long nextColor4 = ColorKt.UnspecifiedColor;
        long nextColor5 = ColorKt.UnspecifiedColor;
        long nextColor6 = ColorKt.UnspecifiedColor;
        long nextColor7 = ColorKt.UnspecifiedColor;
        long nextColor8 = ColorKt.UnspecifiedColor;
        // The single concrete color in the fallback. It is passed as the ninth argument, the same
        // position fromLong9 takes in both static palettes.
        long nextSpecial = ColorKt.Color(0xFF000000L);
        long nextColor9 = ColorKt.UnspecifiedColor;
        long nextColor10 = ColorKt.UnspecifiedColor;
        long nextColor11 = ColorKt.UnspecifiedColor;
        long nextColor12 = ColorKt.UnspecifiedColor;
        long nextColor13 = ColorKt.UnspecifiedColor;
        long nextColor14 = ColorKt.UnspecifiedColor;
        long nextColor15 = ColorKt.UnspecifiedColor;
        long nextColor16 = ColorKt.UnspecifiedColor;
        long nextColor17 = ColorKt.UnspecifiedColor;
        long nextColor18 = ColorKt.UnspecifiedColor;
        long nextColor19 = ColorKt.UnspecifiedColor;
        long nextColor20 = ColorKt.UnspecifiedColor;
        long nextColor21 = ColorKt.UnspecifiedColor;
        long nextColor22 = ColorKt.UnspecifiedColor;
        long nextColor23 = ColorKt.UnspecifiedColor;
        long nextColor24 = ColorKt.UnspecifiedColor;
        long nextColor25 = ColorKt.UnspecifiedColor;
        long nextColor26 = ColorKt.UnspecifiedColor;
        long nextColor27 = ColorKt.UnspecifiedColor;
        long nextColor28 = ColorKt.UnspecifiedColor;
        long nextColor29 = ColorKt.UnspecifiedColor;
        long nextColor30 = ColorKt.UnspecifiedColor;
        long nextColor31 = ColorKt.UnspecifiedColor;
        long nextColor32 = ColorKt.UnspecifiedColor;
        long nextColor33 = ColorKt.UnspecifiedColor;
        long nextColor34 = ColorKt.UnspecifiedColor;
        long nextColor35 = ColorKt.UnspecifiedColor;
        long nextColor36 = ColorKt.UnspecifiedColor;
        long nextColor37 = ColorKt.UnspecifiedColor;
        long nextColor38 = ColorKt.UnspecifiedColor;
        long nextColor39 = ColorKt.UnspecifiedColor;
        long nextColor40 = ColorKt.UnspecifiedColor;
        long nextColor41 = ColorKt.UnspecifiedColor;
        long nextColor42 = ColorKt.UnspecifiedColor;
        long nextColor43 = ColorKt.UnspecifiedColor;
        long nextColor44 = ColorKt.UnspecifiedColor;
        long nextColor45 = ColorKt.UnspecifiedColor;
        long nextColor46 = ColorKt.UnspecifiedColor;
        long nextColor47 = ColorKt.UnspecifiedColor;
        long nextColor48 = ColorKt.UnspecifiedColor;
        long nextColor49 = ColorKt.UnspecifiedColor;
        long nextColor50 = ColorKt.UnspecifiedColor;
        long nextColor51 = ColorKt.UnspecifiedColor;
        long nextColor52 = ColorKt.UnspecifiedColor;
        long nextColor53 = ColorKt.UnspecifiedColor;
        long nextColor54 = ColorKt.UnspecifiedColor;
        long nextColor55 = ColorKt.UnspecifiedColor;
        long nextColor56 = ColorKt.UnspecifiedColor;
        long nextColor57 = ColorKt.UnspecifiedColor;
        long nextColor58 = ColorKt.UnspecifiedColor;
        long nextColor59 = ColorKt.UnspecifiedColor;
        long nextColor60 = ColorKt.UnspecifiedColor;
        long nextColor61 = ColorKt.UnspecifiedColor;
        long nextColor62 = ColorKt.UnspecifiedColor;
        long nextColor63 = ColorKt.UnspecifiedColor;
        long nextColor64 = ColorKt.UnspecifiedColor;
        long nextColor65 = ColorKt.UnspecifiedColor;
        long nextColor66 = ColorKt.UnspecifiedColor;
        long nextColor67 = ColorKt.UnspecifiedColor;
        long nextColor68 = ColorKt.UnspecifiedColor;
        long nextColor69 = ColorKt.UnspecifiedColor;
        // nextColor13 is passed twenty-second, mirroring fromLong14 in the static sets. All those
        // locals hold the same unspecified value, so the reordering changes nothing here, and only
        // nextSpecial's position matters.
        return new ThemeColors(nextColor, nextColor2, nextColor3, nextColor4, nextColor5, nextColor6, nextColor7, nextColor8, nextSpecial, nextColor9, nextColor10, nextColor11, nextColor12, nextColor14, nextColor15, nextColor16, nextColor17, nextColor18, nextColor19, nextColor20, nextColor21, nextColor13, nextColor22, nextColor23, nextColor24, nextColor25, nextColor26, nextColor27, nextColor28, nextColor29, nextColor30, nextColor31, nextColor32, nextColor33, nextColor34, nextColor35, nextColor36, nextColor37, nextColor38, nextColor39, nextColor40, nextColor41, nextColor42, nextColor43, nextColor44, nextColor45, nextColor46, nextColor47, nextColor48, nextColor49, nextColor50, nextColor51, nextColor52, nextColor53, nextColor54, nextColor55, nextColor56, nextColor57, nextColor58, nextColor59, nextColor60, nextColor61, nextColor62, nextColor63, nextColor64, nextColor65, nextColor66, nextColor67, nextColor68, nextColor69, null);
    }

    /**
     * Composables read the palette through this local. Without a provider above them they get the
     * fallback from createColors.
     */
    public static final ProvidableCompositionLocal<ThemeColors> getLocalColors() {
        return LocalColors;
    }

    /**
     * Returns the light palette, the value a caller provides for the local to show light colors.
     */
    public static final ThemeColors getColors() {
        return colors;
    }
}
