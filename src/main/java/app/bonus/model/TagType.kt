package app.bonus.model

/**
 * The kind of a partner bonus tag, one for each code the server sends (TagTypeNt).
 */
enum class TagType {
    NEW,
    RECOMMEND,
    DISCOUNT,
    PROMOTION,
    GIFT,
    SALE,
    DATE
}
