/*
 * A dialog route keyed by its tag that opens IxvoVexDialog with a list of AddedProduct items.
 */
package app.navigation6

import androidx.fragment.app.DialogFragment
import app.bundle.FragmentRoute
import app.ixvovex.IxvoVexDialog
import app.service.selection.AddedProduct

class ProductsScreen(private val tag: String, private val products: List<AddedProduct>) :
    FragmentRoute {
    override val key: String
        get() = tag

    /**
     * The list is passed on directly. An empty list is not rejected here.
     */
    override val fragment: DialogFragment
        get() = IxvoVexDialog.newInstance(key, products)
}
