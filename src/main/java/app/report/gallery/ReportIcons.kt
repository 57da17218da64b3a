package app.report.gallery

import com.beldevia.strana_android.R

/** Icons of the report block's parts. */
internal val ImgIcStatsTotal: Int = R.drawable.ic_stats_total
internal val ImgIcStatsDone: Int = R.drawable.ic_stats_done
internal val ImgIcStatsInWork: Int = R.drawable.ic_stats_in_work
internal val ImgIcArrowRight: Int = R.drawable.ic_chevron_right

/** Longest title a statistics tile shows; a longer one is cut with an ellipsis, so the tiles keep one height. */
private const val TILE_TITLE_LIMIT = 40

internal fun String.limitText(): String =
    if (length <= TILE_TITLE_LIMIT) this else take(TILE_TITLE_LIMIT - 1).trimEnd() + "…"
