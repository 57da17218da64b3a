/*
 * Holds one promotion record; its end date may be absent.
 */
package app.promo4

import java.util.Date

data class Promo(val cursor: String, val slug: String, val id: String, val text: String, val projects: List<String>, val image: String, val endDate: Date?)
