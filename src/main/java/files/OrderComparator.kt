/*
 * Supplies an ascending order by the order field for sorting service constructor elements.
 */
package files

import com.beldevia.data.model.network.service.ServiceConstructorElementNt

class OrderComparator : Comparator<ServiceConstructorElementNt> {
    override fun compare(first: ServiceConstructorElementNt, second: ServiceConstructorElementNt): Int =
        compareValues(first.order, second.order)
}
