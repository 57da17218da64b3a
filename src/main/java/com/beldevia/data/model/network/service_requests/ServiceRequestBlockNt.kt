package com.beldevia.data.model.network.service_requests

import com.beldevia.data.model.network.service_requests.ServiceRequestBlockType.*
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Блок веб-форма по открытию/созданию заявки на сервисе
 */
sealed class ServiceRequestBlockNt(@Json(name = "element_type") val elementType: ServiceRequestBlockType) {

    /**
     * Every block subclass supplies its own id as a constructor property, so code can read the id
     * from any block through the base type without checking the subclass. The element type is
     * different: each subclass always passes one fixed constant to the base constructor (for
     * example, TextInput always carries TEXT_INPUT), so a block's type depends only on which
     * subclass it is. The id is a non-null String in every subclass.
     */
    abstract val id: String

    /**
     * Текстовый ввод
     * @param id идентификатор
     * @param title заголовок
     * @param value значение
     */
    @JsonClass(generateAdapter = true)
    data class TextInput(
        override val id: String,
        val title: String,
        val value: String,
    ) : ServiceRequestBlockNt(TEXT_INPUT)

    /**
     * Дата
     * @param id идентификатор
     * @param title заголовок
     * @param value значение
     */
    @JsonClass(generateAdapter = true)
    data class Date(
        override val id: String,
        val title: String,
        val value: Long,
    ) : ServiceRequestBlockNt(DATE)

    /**
     * Время
     * @param id идентификатор
     * @param title заголовок
     * @param value значение
     */
    @JsonClass(generateAdapter = true)
    data class Time(
        override val id: String,
        val title: String,
        val value: String,
    ) : ServiceRequestBlockNt(TIME)

    /**
     * Дата и время
     * @param id идентификатор
     * @param title заголовок
     * @param value значение
     */
    @JsonClass(generateAdapter = true)
    data class DateTime(
        override val id: String,
        val title: String,
        val value: Long,
    ) : ServiceRequestBlockNt(DATE_TIME)

    /**
     * Одиночный выбор
     * @param id идентификатор
     * @param title заголовок
     * @param variant выбранный вариант
     */
    @JsonClass(generateAdapter = true)
    data class RadioButton(
        override val id: String,
        val title: String,
        val variant: ServiceRequestTextVariantNt,
    ) : ServiceRequestBlockNt(RADIO_BUTTON)

    /**
     * Множественный выбор
     * @param id идентификатор
     * @param title заголовок
     * @param variants доступные варианты выбора
     */
    @JsonClass(generateAdapter = true)
    data class CheckBox(
        override val id: String,
        val title: String,
        val variants: List<ServiceRequestTextVariantNt>,
    ) : ServiceRequestBlockNt(CHECKBOX)

    /**
     * Одиночный выбор с картинками
     * @param id идентификатор
     * @param title заголовок
     * @param variant выбранный вариант выбора
     */
    @JsonClass(generateAdapter = true)
    data class RadioButtonImage(
        override val id: String,
        val title: String,
        val variant: ServiceRequestImageVariantNt,
    ) : ServiceRequestBlockNt(RADIO_WITH_IMAGE)

    /**
     * Каталог
     * @param id идентификатор
     * @param title заголовок
     * @param products перечень продуктов добавленных в каталог
     */
    @JsonClass(generateAdapter = true)
    data class Catalog(
        override val id: String,
        val title: String,
        val products: List<ServiceRequestProductNt>,
    ) : ServiceRequestBlockNt(CATALOG)

    /**
     * Множественный выбор с плашками
     * @param id идентификатор
     * @param title заголовок
     * @param variants доступные варианты выбора
     */
    @JsonClass(generateAdapter = true)
    data class CheckBoxTag(
        override val id: String,
        val title: String,
        val variants: List<ServiceRequestTextVariantNt>,
    ) : ServiceRequestBlockNt(CHECKBOX_TAG)

    /**
     * Выбор списка
     * @param id идентификатор
     * @param title заголовок
     * @param variant выбранный вариант
     */
    @JsonClass(generateAdapter = true)
    data class DropDown(
        override val id: String,
        val title: String,
        val variant: ServiceRequestTextVariantNt,
    ) : ServiceRequestBlockNt(DROPDOWN)

    /**
     * Загрузка изображений
     * @param id идентификатор
     * @param title заголовок
     * @param files список файлов
     */
    @JsonClass(generateAdapter = true)
    data class UploadImages(
        override val id: String,
        val title: String,
        val files: List<ServiceRequestFileNt>,
    ) : ServiceRequestBlockNt(UPLOAD_IMAGE)

    /**
     * Загрузка файлов
     * @param id идентификатор
     * @param title заголовок
     * @param files список файлов
     */
    @JsonClass(generateAdapter = true)
    data class UploadFiles(
        override val id: String,
        val title: String,
        val files: List<ServiceRequestFileNt>,
    ) : ServiceRequestBlockNt(UPLOAD_FILES)

    /**
     * Календарное событие
     * @param id идентификатор
     * @param title заголовок
     * @param value значение
     * @param timeZone временная зона
     */
    @JsonClass(generateAdapter = true)
    data class CalendarEvent(
        override val id: String,
        val title: String,
        val value: Long,
        @Json(name = "time_zone") val timeZone: String?,
    ) : ServiceRequestBlockNt(CALENDAR_EVENT)
}
