/*
 * Hosts the service search screen by rendering ServiceSearchUi as this fragment's Compose content.
 */
package docs.res.labels

import androidx.compose.runtime.Composable
import app.uikit.BaseComposeFragment
import servicesearch.ServiceSearchUi

/**
 * Поиск сервиса.
 */
class ServiceSearchFragment : BaseComposeFragment() {

    @Composable
    override fun BindUi() {
        ServiceSearchUi()
    }
}
