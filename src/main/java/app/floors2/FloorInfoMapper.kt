package app.floors2

import app.premise.NortaVia

fun NortaVia.toFloorInfo(): FloorInfo {
    // A null originalPrice counts as 0, so it gives no discount for non-negative prices.
    return FloorInfo(
        id = id,
        floor = floor,
        price = finalPrice,
        area = area,
        // A discount applies when the original price is above the final one
        discount = (originalPrice ?: 0L) > finalPrice
    )
}
