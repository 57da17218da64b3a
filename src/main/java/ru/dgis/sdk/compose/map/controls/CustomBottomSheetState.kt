/*
 * Wraps a Material 3 bottom sheet scaffold state and exposes only expand and collapse, both as
 * suspend calls.
 */
package ru.dgis.sdk.compose.map.controls

import androidx.compose.material3.BottomSheetScaffoldState
import androidx.compose.material3.ExperimentalMaterial3Api

@OptIn(ExperimentalMaterial3Api::class)
public class CustomBottomSheetState internal constructor(
    internal val scaffoldState: BottomSheetScaffoldState
) {
    public suspend fun expand() {
        scaffoldState.bottomSheetState.expand()
    }

    /**
     * Collapse maps to partialExpand, which leaves the sheet at its peek height instead of hiding
     * it.
     */
    public suspend fun collapse() {
        scaffoldState.bottomSheetState.partialExpand()
    }
}
