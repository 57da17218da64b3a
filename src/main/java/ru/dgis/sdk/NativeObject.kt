package ru.dgis.sdk

/**
 * Базовый класс для объектов, правилами управления временем жизни которых управляет нативная часть.
 * Помимо этого, он используется для хранения внутри себя указателя на нативный объект.
 */
open class NativeObject(
    /** Указатель на нативный объект */
    private var nativePtr: Long
) : AutoCloseable {
    /**
     * initCleaner must run before any NativeObject is constructed, because cleanup reads cleaner
     * during construction.
     */
    companion object {
        /**
         * Инструмент очистки ресурсов NativeObject'а
         */
        private lateinit var cleaner: Cleaner

        @JvmStatic
        private external fun clone(nativePtr: Long): Long

        @JvmStatic
        private external fun close(nativePtr: Long)

        @JvmStatic
        private external fun getValue(nativePtr: Long): Long

        /**
         * Создаёт cleaner, через который освобождаются нативные объекты.
         */
        @JvmStatic
        private fun initCleaner() {
            cleaner = Cleaner()
        }
    }

    /**
     * Регистрация освобождения нативного объекта при очистке.
     */
    private val cleanup: Cleanable = nativePtr.let { ptr -> cleaner.register(this) { Companion.close(ptr) } }

    /**
     * Освобождает нативный объект.
     */
    override fun close() {
        synchronized(this) {
            // After this, isValid returns false. The write is made under this object's monitor.
            nativePtr = 0
        }
        cleanup.clean()
    }

    /**
     * Клонирует нативный объект.
     * @return Указатель на клон нативного объекта.
     */
    internal fun cloneNativePtr(): Long {
        // Returns a new pointer from the native side and leaves this object's pointer unchanged.
        return clone(nativePtr)
    }

    /**
     * Проверяет на равенство два NativeObject'а по значениям их нативных объектов.
     * @param other Внешний nullable-объект, с которым производится сравнение.
     * @return true, если равны, false, если неравны, other имеет другой класс или равен null.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Objects of different runtime classes are never equal, even when their native values
        // match.
        if (javaClass != other?.javaClass) return false

        // Native values are compared, not pointers, so distinct wrappers of one value are equal.
        // hashCode uses the same value to stay consistent.
        return getValue(nativePtr) == getValue((other as NativeObject).nativePtr)
    }

    /**
     * Возвращает хэш значения нативного объекта.
     * @return Хэш значения нативного объекта.
     */
    override fun hashCode(): Int {
        return getValue(nativePtr).hashCode()
    }

    /**
     * Возвращает информацию о состоянии объекта. true, если объект не был закрыт, false во всех остальных случаях.
     * @return true, если объект не был закрыт, false во всех остальных случаях.
     */
    fun isValid(): Boolean {
        // Returns false after close, and also when the object was created with a zero pointer.
        return nativePtr != 0L
    }
}
