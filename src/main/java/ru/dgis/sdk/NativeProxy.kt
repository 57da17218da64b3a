package ru.dgis.sdk

/**
 * Базовый класс для объектов, правилами управления временем жизни которых управляет Java виртуальная машина.
 * Помимо этого, он используется для хранения внутри себя идентификатора нативного объекта.
 */
open class NativeProxy(
    private val nativeId: Long
) {
    /**
     * Метод освобождения ресурсов нативного объекта.
     * @param nativeId идентификатор нативного объекта, ресурсы которого необходимо освободить.
     */
    private external fun releaseNative(nativeId: Long)

    /**
     * Освобождает нативный объект при сборке мусора.
     */
    protected fun finalize() {
        // There is no explicit close, so the native release happens only when the collector
        // finalizes this proxy.
        releaseNative(nativeId)
    }
}
