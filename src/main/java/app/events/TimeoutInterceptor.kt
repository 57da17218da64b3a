package app.events

import jB.B_2
import jB.D_2
import jB.w_2

import java.util.concurrent.TimeUnit

/**
 * Перехватчик таймаута запроса.
 *
 * При проставлении хедера с конкретным таймаутом устанавливает таймаут для выполнения вызова.
 */
class TimeoutInterceptor : w_2 {

    override fun a(chain: w_2.a_2): D_2 {
        val request = chain.p()
        // Requests without the header are forwarded unchanged.
        val timeoutHeader = request.d(TIMEOUT_HEADER) ?: return chain.c(request)

        // A non-numeric value such as "abc" falls back to 10 seconds.
        val timeout = timeoutHeader.toIntOrNull() ?: RETROFIT_DEFAULT_TIMEOUT

        val networkRequest: B_2 = request.i().i(TIMEOUT_HEADER).b()
        // Both the header value and the default are read as seconds.
        val timeUnit = TimeUnit.SECONDS
        return chain
            .a(timeout, timeUnit)
            .e(timeout, timeUnit)
            .b(timeout, timeUnit)
            .c(networkRequest)
    }

    private companion object {

        /**
         * Таймаут по умолчанию в секундах
         */
        const val RETROFIT_DEFAULT_TIMEOUT = 10

        /**
         * Хедер с таймаутом запроса
         */
        const val TIMEOUT_HEADER = "timeout"
    }
}
