package com.beldevia.data.model.network.smart

/**
 * Implemented by response models that carry an integer error and a message.
 */
interface SmartResponse {
    val error: Int

    /**
     * Сообщение, которое приходит вместе с ответом сервера
     */
    val message: String
}
