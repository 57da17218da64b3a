package ru.dgis.sdk

/**
 * Документ с данными
 *
 * @property constructor Файл по пути [path]
 */
class File internal constructor(nativePtr: Long) : NativeObject(nativePtr) {
    /**
     * Lets the native side open the path. The returned handle is then wrapped as for any other
     * native object.
     */
    constructor(path: String) : this(_constructor(path))

    companion object {
        /**
         * Создаёт файл из asset'a
         *
         * @param context Контекст sdk
         * @param path Путь до файла в ассетах
         *
         * @return Документ с данными
         */
        @JvmStatic
        external fun fromAsset(context: Context, path: String): File

        /**
         * Создаёт файл из строки
         *
         * @param contents Содержимое файла
         *
         * @return Документ с данными
         */
        @JvmStatic
        external fun fromString(contents: String): File

        // Returns the native handle that the primary constructor wraps.
        @JvmStatic
        private external fun _constructor(path: String): Long
    }
}
