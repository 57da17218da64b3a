package app.button;

import j0.k_2;
import j0.n_2;

import kotlin.NoWhenBranchMatchedException;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ButtonStyle {
    PRIMARY,
    SECONDARY,
    TERTIARY,
    ERROR;

    /**
     * Built once from values(), which copies the array on every call.
     */
    private static final EnumEntries<ButtonStyle> entries = EnumEntriesKt.enumEntries(values());

    /**
     * Bit 0 of defaults means isCircle was left out, so it becomes false; only TERTIARY reads it.
     */
    public final ButtonBackgroundColors getBackgroundColors(boolean isCircle, k_2 composer, int changed, int defaults) {
        ButtonBackgroundColors buttonBackgroundColorsPrimaryBackgroundState;
        if ((defaults & 1) != 0) {
            isCircle = false;
        }
        if (n_2.H()) {
            n_2.P(1939667717, changed, -1, "com.examplestudio.uikit.composition.button.ButtonColorScheme.getBackgroundColors (ButtonColorScheme.kt:118)");
        }
        // Each X call is closed by R within its own case; TERTIARY nests a second pair and closes
        // both. Keep them balanced when adding a style.
        switch (this) {
            case PRIMARY:
                composer.X(4872859);
                buttonBackgroundColorsPrimaryBackgroundState = ButtonColorSchemeKt.primaryBackgroundState(composer, 0);
                composer.R();
                break;
            case SECONDARY:
                composer.X(4874269);
                buttonBackgroundColorsPrimaryBackgroundState = ButtonColorSchemeKt.secondaryBackgroundState(composer, 0);
                composer.R();
                break;
            case TERTIARY:
                // isCircle picks the circle set; otherwise the plain tertiary set is used.
                composer.X(4875757);
                if (isCircle) {
                    composer.X(4876162);
                    buttonBackgroundColorsPrimaryBackgroundState = ButtonColorSchemeKt.tertiaryCircleBackgroundState(composer, 0);
                    composer.R();
                } else {
                    composer.X(4877276);
                    buttonBackgroundColorsPrimaryBackgroundState = ButtonColorSchemeKt.tertiaryBackgroundState(composer, 0);
                    composer.R();
                }
                composer.R();
                break;
            case ERROR:
                composer.X(4878585);
                buttonBackgroundColorsPrimaryBackgroundState = ButtonColorSchemeKt.errorBackgroundState(composer, 0);
                composer.R();
                break;
            // Reached only if a constant gets no case; the pair is closed before throwing.
            default:
                composer.X(4872019);
                composer.R();
                throw new NoWhenBranchMatchedException();
        }
        if (n_2.H()) {
            n_2.O();
        }
        return buttonBackgroundColorsPrimaryBackgroundState;
    }

    /**
     * Same layout as getBackgroundColors, returning content colors; bit 0 of defaults again forces
     * isCircle to false.
     */
    public final ButtonContentColors getContentColors(boolean isCircle, k_2 composer, int changed, int defaults) {
        ButtonContentColors buttonContentColorsPrimaryContentState;
        if ((defaults & 1) != 0) {
            isCircle = false;
        }
        if (n_2.H()) {
            n_2.P(-1290134335, changed, -1, "com.examplestudio.uikit.composition.button.ButtonColorScheme.getContentColors (ButtonColorScheme.kt:130)");
        }
        switch (this) {
            case PRIMARY:
                composer.X(1426455796);
                buttonContentColorsPrimaryContentState = ButtonColorSchemeKt.primaryContentState(composer, 0);
                composer.R();
                break;
            case SECONDARY:
                composer.X(1426457110);
                buttonContentColorsPrimaryContentState = ButtonColorSchemeKt.secondaryContentState(composer, 0);
                composer.R();
                break;
            case TERTIARY:
                composer.X(1426458499);
                if (isCircle) {
                    composer.X(1426458907);
                    buttonContentColorsPrimaryContentState = ButtonColorSchemeKt.tertiaryCircleContentState(composer, 0);
                    composer.R();
                } else {
                    composer.X(1426459925);
                    buttonContentColorsPrimaryContentState = ButtonColorSchemeKt.tertiaryContentState(composer, 0);
                    composer.R();
                }
                composer.R();
                break;
            case ERROR:
                composer.X(1426461140);
                buttonContentColorsPrimaryContentState = ButtonColorSchemeKt.primaryContentState(composer, 0);
                composer.R();
                break;
            default:
                composer.X(1426454946);
                composer.R();
                throw new NoWhenBranchMatchedException();
        }
        if (n_2.H()) {
            n_2.O();
        }
        return buttonContentColorsPrimaryContentState;
    }
}
