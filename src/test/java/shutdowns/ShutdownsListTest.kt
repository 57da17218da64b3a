package shutdowns

import android.app.Application
import android.os.Looper
import app.actions.SuspendAction
import app.fragments3.FragmentHost
import com.beldevia.feature.screens.shutdowns_detail.data.network.CompanyNt
import com.beldevia.feature.screens.shutdowns_list.data.network.OutageNt
import com.beldevia.feature.screens.shutdowns_list.data.network.OutageTypeNt
import com.beldevia.feature.screens.shutdowns_list.data.network.OutagesResponse
import navigation4.RootNavigator
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import outage2.Outage
import outage2.OutageTag
import outage2.Period
import shutdowns.mapping.mapOutages
import velnevan.VelneVanViewModel
import java.util.Date

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ShutdownsListTest {
    private val start = Date(1_000L)
    private val end = Date(2_000L)

    private fun outageNt(id: String?, code: String?, company: String?, extended: Boolean) = OutageNt(
        id = id,
        title = "Water",
        type = OutageTypeNt(name = "Type $code", code = code),
        company = company?.let { CompanyNt(name = it, type = null) },
        isExtended = extended,
        deactivationDate = start,
        activationDate = end,
    )

    @Test
    fun outagesWithoutIdAreDroppedAndExtendedOnesKeepOnlyTheEnd() {
        val outages = mapOutages(
            OutagesResponse(
                listOf(
                    outageNt(null, "planned", "Vodokanal", false),
                    outageNt("1", "planned", "Vodokanal", false),
                    outageNt("2", "repair", null, true),
                )
            )
        )

        assertEquals(
            listOf(
                Outage("1", "Water", false, OutageTag.Planned, Period.Precise(start, end)),
                Outage("2", "Water", true, OutageTag.Unknown("Type repair", "repair"), Period.Expired(end)),
            ),
            outages
        )
    }

    @Test
    fun listReplacesPlaceholdersAndOpensTheClickedOutage() {
        val loaded = listOf(Outage("7", "Power", false, OutageTag.Emergency, Period.Precise(start, end)))
        val opened = mutableListOf<String>()
        val host = object : FragmentHost {
            override fun onDismiss() = Unit
            override fun onNavigate(str: String) { opened += str }
        }
        val repository = object : SuspendAction {
            override suspend fun execute(): Any = loaded
        }

        val viewModel = VelneVanViewModel(repository, host, RootNavigator())
        shadowOf(Looper.getMainLooper()).idle()
        viewModel.onItemClick("7")

        assertEquals(loaded, viewModel.state.value.outages)
        assertEquals(false, viewModel.state.value.isLoading)
        assertEquals(listOf("7"), opened)
    }
}
