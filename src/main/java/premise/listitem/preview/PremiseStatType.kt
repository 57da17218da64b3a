/*
 * Each stat kind turns its value into a localized label during composition. The order of value and
 * resource text differs by kind.
 */
package premise.listitem.preview

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.premises3.RangeUi

internal sealed class PremiseStatType {
    @Composable
    abstract fun toText(): String

    /** Помещение  */
    data class Number(
        val value: String,
    ) : PremiseStatType() {

        /**
         * The label comes before the value here, while Floor and Area put the value first.
         */
        @Composable
        override fun toText(): String =
            stringResource(RangeUi.number) + " " + value
    }

    /** Этаж  */
    data class Floor(
        val value: Int,
    ) : PremiseStatType() {

        @Composable
        override fun toText(): String =
            value.toString() + " " + stringResource(RangeUi.floor)
    }

    /** Площадь  */
    data class Area(
        val value: Float,
    ) : PremiseStatType() {

        /**
         * Float.toString is used unformatted, so 45f shows as "45.0".
         */
        @Composable
        override fun toText(): String =
            value.toString() + " " + stringResource(RangeUi.area)
    }

    /** Количество комнат  */
    data class Rooms(
        val quantity: Int,
    ) : PremiseStatType() {

        /**
         * A hyphen joins the count and the label, so quantity 2 gives "2-" followed by the
         * resource text.
         */
        @Composable
        override fun toText(): String =
            quantity.toString() + "-" + stringResource(RangeUi.rooms)
    }
}
