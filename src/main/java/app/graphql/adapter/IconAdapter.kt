package app.graphql.adapter

import app.graphql.queries.ProjectInfoQuery.Transport2

object IconAdapter : K3.b_2<Transport2> {
    private val RESPONSE_NAMES: List<String> = listOf("icon")

    override fun b(reader: O3.f_2, customScalarAdapters: K3.o_2): Transport2 {
        var _icon: Any? = null
        while (true) {
            when (reader.K1(RESPONSE_NAMES)) {
                // icon is read as an untyped value, so its shape is not checked here. A missing
                // icon gives null.
                0 -> _icon = K3.d_2.m.b(reader, customScalarAdapters)
                else -> break
            }
        }
        return Transport2(
            icon = _icon
        )
    }

    override fun a(writer: O3.g_2, customScalarAdapters: K3.o_2, value: Transport2) {
        writer.G("icon")
        K3.d_2.m.a(writer, customScalarAdapters, value.icon)
    }
}
