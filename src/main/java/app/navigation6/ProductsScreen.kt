package app.navigation6

import androidx.fragment.app.DialogFragment
import app.bundle.FragmentRoute
import app.ixvovex.IxvoVexDialog

class ProductsScreen(private val tag: String, private val products: List<ProductsScreenData>) :
    FragmentRoute {
    override val key: String
        get() = tag

    /**
     * This is a getter, so newInstance receives the product list on every read of fragment.
     */
    override val fragment: DialogFragment
        get() = IxvoVexDialog.newInstance(key, products)
}
