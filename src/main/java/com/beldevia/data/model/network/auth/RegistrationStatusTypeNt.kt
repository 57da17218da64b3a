package com.beldevia.data.model.network.auth

import com.squareup.moshi.Json

enum class RegistrationStatusTypeNt {
    /** Регистрация в статусе "В работе" */
    @Json(name = "in_progress")
    IN_PROGRESS,

    /** Регистрация в статусе "Ожидание" */
    @Json(name = "waiting")
    WAITING,

    /** Регистрация в статусе "Отменено" */
    @Json(name = "canceled")
    CANCELED,

    /** Регистрация в статусе "Успешно завершено" */
    @Json(name = "finished")
    FINISHED,

    /** Регистрация в статусе "Оценен" */
    @Json(name = "rated")
    RATED,

    /** Регистрация в статусе "На проверке" */
    @Json(name = "on_check")
    ON_CHECK,

    /** Регистрация в статусе "Ожидание платежа" */
    @Json(name = "waiting_for_payment")
    WAITING_FOR_PAYMENT,

    /** Регистрация в статусе "Оплачен" */
    @Json(name = "paid")
    PAID,
}
