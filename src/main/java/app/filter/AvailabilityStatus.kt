/*
 * Maps availability states to string codes, treating free and soon codes as available.
 */
package app.filter

/**
 * Статусы доступности.
 */
enum class AvailabilityStatus(val code: String) {
    FREE("0"),
    SOLD("1"),
    BOOKED("2"),
    UNAVAILABLE("3"),
    SOON("4");

    companion object {
        fun getAvailableCodes(): List<String> = listOf(FREE.code, SOON.code)
    }
}
