package app.graphql.adapter

import app.graphql.queries.PremiseCompassQuery

/**
 * Wraps the single "result" field through ResultAdapter. A missing result leaves Data.result null
 * instead of throwing.
 */
object ResultFieldAdapter : K3.b_2<PremiseCompassQuery.Data> {
    private val RESPONSE_NAMES = listOf("result")

    override fun b(
        reader: O3.f_2,
        customScalarAdapters: K3.o_2,
    ): PremiseCompassQuery.Data {
        var result: PremiseCompassQuery.Result2? = null
        while (true) {
            when (reader.K1(RESPONSE_NAMES)) {
                0 -> result = K3.d_2.b(K3.d_2.d(ResultAdapter, false, 1, null)).b(reader, customScalarAdapters)
                else -> break
            }
        }
        return PremiseCompassQuery.Data(
            result = result
        )
    }

    override fun a(
        writer: O3.g_2,
        customScalarAdapters: K3.o_2,
        value: PremiseCompassQuery.Data,
    ) {
        writer.G("result")
        K3.d_2.b(K3.d_2.d(ResultAdapter, false, 1, null)).a(writer, customScalarAdapters, value.result)
    }
}
