package checklist.flow

import com.beldevia.data.model.db.CategoryWithRemarks
import com.beldevia.data.model.mappers.toDomain
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Maps categories to their domain form, skipping null values.
class CategoryFlow(private val upstream: Flow<Any?>) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.collect(CategoryCollector(collector))
    }

    class CategoryCollector(private val downstream: FlowCollector<Any?>) : FlowCollector<Any?> {
        override suspend fun emit(value: Any?) {
            // A value of any other type fails this cast, while a null value or a null mapping
            // result is dropped.
            val category = (value as CategoryWithRemarks?)?.toDomain()
            if (category != null) {
                downstream.emit(category)
            }
        }
    }
}
