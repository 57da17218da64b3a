package app.graphql.adapter

import app.graphql.queries.LotPresetsQuery.LotPresetsData
import app.graphql.queries.LotPresetsQuery.PresetFilter

/**
 * Wrapper for LotPresetsQuery data. presetFilter may be missing or null and is then kept as null
 * rather than failing the whole read.
 */
object PresetFilterWrapperAdapter : K3.b_2<LotPresetsData> {
    private val RESPONSE_NAMES: List<String> = listOf("presetFilter")

    override fun b(reader: O3.f_2, customScalarAdapters: K3.o_2): LotPresetsData {
        var _presetFilter: PresetFilter? = null
        while (true) {
            when (reader.K1(RESPONSE_NAMES)) {
                0 -> _presetFilter = K3.d_2.b(K3.d_2.d(MenuEdgesAdapter, false)).b(reader, customScalarAdapters)
                else -> break
            }
        }
        return LotPresetsData(
            presetFilter = _presetFilter
        )
    }

    /**
     * Written with the same adapter chain as the read path. Keep the two in step.
     */
    override fun a(writer: O3.g_2, customScalarAdapters: K3.o_2, value: LotPresetsData) {
        writer.G("presetFilter")
        K3.d_2.b(K3.d_2.d(MenuEdgesAdapter, false)).a(writer, customScalarAdapters, value.presetFilter)
    }
}
