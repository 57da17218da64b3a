/*
 * Holds two prebuilt content lambdas, each created once by d_2.c from a fixed key, one rendering
 * success info through ReservationSuccessUi.successInfo and one rendering the success button
 * through ReservationSuccessUi.successButton. Both render methods skip drawing with N() when q
 * returns false.
 */
package reservation.composition;

import j0.k_2;
import j0.n_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import r0.d_2;

public final class ReservationSuccessComposables {

    public final static ReservationSuccessComposables instance = new ReservationSuccessComposables();

    /**
     * Keys -2041166669 and -649851195 match those passed to n_2.P in the corresponding render
     * methods.
     */
    private static Function2 infoLambda = d_2.c(-2041166669, false, (Function2<k_2, Integer, Unit>) (composer, intValue) -> renderSuccessInfo(composer, intValue));

    private static Function2 buttonLambda = d_2.c(-649851195, false, (Function2<k_2, Integer, Unit>) (composer, intValue) -> renderSuccessButton(composer, intValue));

    private static final Unit renderSuccessInfo(k_2 $composer, int $changed) {
        if (!$composer.q((($changed & 3) != 2), ($changed & 1))) {
            $composer.N();
            return Unit.INSTANCE;
        }
        if (n_2.H()) {
            n_2.P(-2041166669, $changed, -1, "com.examplestudio.exampleclient.premise_reservation.presentation.screens.info_success.ComposableSingletons$ReservationSuccessUiKt.lambda$-2041166669.<anonymous> (ReservationSuccessUi.kt:41)");
        }
        ReservationSuccessUi.successInfo($composer, 0);
        if (n_2.H()) {
            n_2.O();
        }
        return Unit.INSTANCE;
    }

    private static final Unit renderSuccessButton(k_2 $composer, int $changed) {
        if (!$composer.q((($changed & 3) != 2), ($changed & 1))) {
            $composer.N();
            return Unit.INSTANCE;
        }
        if (n_2.H()) {
            n_2.P(-649851195, $changed, -1, "com.examplestudio.exampleclient.premise_reservation.presentation.screens.info_success.ComposableSingletons$ReservationSuccessUiKt.lambda$-649851195.<anonymous> (ReservationSuccessUi.kt:79)");
        }
        // The click lambda depends on no input: it is built only when E() returns k_2.a.a(), then
        // handed to v.
        Object rememberedValue = $composer.E();
        if (rememberedValue == k_2.a.a()) {
            rememberedValue = (Function0<Unit>) () -> onSuccessClick();
            $composer.v(rememberedValue);
        }
        // successButton receives the remembered lambda and the constant 6 rather than the incoming
        // $changed.
        ReservationSuccessUi.successButton((Function0) rememberedValue, $composer, 6);
        if (n_2.H()) {
            n_2.O();
        }
        return Unit.INSTANCE;
    }

    private static final Unit onSuccessClick() {
        return Unit.INSTANCE;
    }

    /**
     * Returns the infoLambda field built at class initialization.
     */
    public final Function2 getInfoLambda() {
        return infoLambda;
    }
}
