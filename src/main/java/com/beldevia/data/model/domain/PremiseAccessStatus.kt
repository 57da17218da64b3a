package com.beldevia.data.model.domain

/**
 * Статус объекта
 * GRANTED - доступ предоставлен
 * REJECTED_REQUEST - отклонен запрос
 * PENDING_REQUEST - запрос на рассмотрении
 */
enum class PremiseAccessStatus {
    /**
     * Declaration order fixes ordinals; reordering changes ordinal and compareTo results.
     */
    GRANTED, REJECTED_REQUEST, PENDING_REQUEST
}
