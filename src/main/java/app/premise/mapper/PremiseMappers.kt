package app.premise.mapper

import app.graphql.queries.PremiseCompassQuery
import app.graphql.queries.PremiseWindowViewQuery
import app.premise.config.AddressItem2
import app.premise.config.LazyDsl
import app.premise.config.PremiseCompassConfig
import app.premise.config.PremiseCompassPolygonConfig
import app.premise.config.PremiseWindowViewConfig
import app.premise.config.RangeUi

private val numberRegex = Regex("-?\\d+(\\.\\d+)?")

/** The first two numbers of a point ("x,y"), or null when it has fewer. */
private fun String.toPoint(): Pair<Float, Float>? {
    val numbers = numberRegex.findAll(this).map { it.value.toFloat() }.take(2).toList()
    return if (numbers.size == 2) numbers[0] to numbers[1] else null
}

/**
 * The window view needs the building's image and the window's point; null without either.
 */
fun PremiseWindowViewQuery.Result.toWindowView(): PremiseWindowViewConfig? {
    val image = building?.windowViewPlanLotDisplay ?: building?.windowViewPlanLotPreview ?: return null
    val view = windowView ?: return null
    val (x, y) = view.ppoi?.toPoint() ?: return null
    return PremiseWindowViewConfig(
        image = image,
        position = RangeUi(x, y),
        angles = view.windowviewangleSet.map { it.angle.toFloat() },
    )
}

/**
 * The compass needs the building's mini plan and the premise's point on it; null without either.
 */
fun PremiseCompassQuery.Result.toCompassInfo(): PremiseCompassConfig? {
    val building = building ?: return null
    val plan = building.miniPlan?.toString() ?: return null
    val point = miniPlanPoint ?: return null
    val (x, y) = point.ppoi?.toPoint() ?: return null
    return PremiseCompassConfig(
        plan = plan,
        azimuth = building.compassAzimuth.toFloat(),
        streets = AddressItem2(
            top = building.compassStreetTop,
            right = building.compassStreetRight,
            bottom = building.compassStreetBottom,
            left = building.compassStreetLeft,
        ),
        angles = point.miniplanpointangleSet.map { it.angle.toFloat() },
        position = LazyDsl(latitude = x, longitude = y),
        polygon = PremiseCompassPolygonConfig(
            body = section?.miniPlanHover.orEmpty(),
            height = building.miniPlanHeight ?: 0,
            width = building.miniPlanWidth ?: 0,
        ),
    )
}
