package di6

import YA.b
import android.content.Context
import app.keyless2.SolmeTiaController

val module: SA.a_2 =
    b {
        // The Context argument is obtained when this definition runs, not when the module is
        // built.
        val definition: WA.a_2.(TA.a_2) -> SolmeTiaController = {
            SolmeTiaController(g(Context::class, null, null))
        }
        // Single-instance definition registered in the root scope
        val instanceFactory = QA.e_2(
            PA.a_2(
                VA.c_2.e.a(),
                SolmeTiaController::class,
                null,
                definition,
                PA.d_2.Singleton,
                emptyList(),
            ),
        )
        f(instanceFactory)
        if (e()) {
            g(instanceFactory)
        }
        Pair(this, instanceFactory)
    }
