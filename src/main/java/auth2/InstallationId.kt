package auth2

/**
 * Модель, представляющая идентификатор установки Firebase (FID) и токен аутентификации.
 *
 * @property fid Идентификатор установки Firebase.
 * @property authToken Токен аутентификации, связанный с установкой.
 */
internal data class InstallationId(val fid: String?, val authToken: String?)
