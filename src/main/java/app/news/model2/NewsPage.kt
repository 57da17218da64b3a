package app.news.model2

import java.util.Date

/**
 * Модель данных новости.
 *
 * @param cursor Курсор
 * @param slug Идентификатор новости
 * @param title Заголовок новости
 * @param text Текст новости
 * @param date Дата новости
 * @param image Ссылка на изображение
 * @param projects Список проектов, к которым относится новость
 */
data class NewsPage(
    val cursor: String,
    val slug: String,
    val title: String,
    val text: String,
    val date: Date?,
    val image: String,
    val projects: List<String>,
)
