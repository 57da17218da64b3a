package app.graphql.adapter

import app.graphql.queries.ProjectInfoQuery.Metro

/**
 * Reads and writes Metro's single "name" field. A response without "name", or with it null, throws
 * at construction.
 */
object NameFieldAdapter : K3.b_2<Metro> {
    private val RESPONSE_NAMES: List<String> = listOf("name")

    override fun b(reader: O3.f_2, customScalarAdapters: K3.o_2): Metro {
        var _name: String? = null
        while (true) {
            when (reader.K1(RESPONSE_NAMES)) {
                0 -> _name = K3.d_2.a.b(reader, customScalarAdapters)
                else -> break
            }
        }
        return Metro(
            name = _name!!
        )
    }

    override fun a(writer: O3.g_2, customScalarAdapters: K3.o_2, value: Metro) {
        writer.G("name")
        K3.d_2.a.a(writer, customScalarAdapters, value.name)
    }
}
