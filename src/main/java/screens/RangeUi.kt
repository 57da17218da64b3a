package screens

import kotlinx.coroutines.flow.Flow

/**
 * Emits each time the main container shows another screen.
 */
interface RangeUi {
    fun screenChanges(): Flow<Unit>
}
