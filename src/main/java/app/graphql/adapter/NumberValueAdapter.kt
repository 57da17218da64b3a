package app.graphql.adapter

import K3.b_2
import K3.d_2
import K3.o_2
import O3.f_2
import O3.g_2
import app.graphql.queries.PremisesInfoQuery

object NumberValueAdapter : b_2<PremisesInfoQuery.Floor> {
    private val responseNames = listOf("number")
    override fun b(reader: f_2, customScalarAdapters: o_2): PremisesInfoQuery.Floor {
        // Stays null unless the number field is read.
        var number: Int? = null
        loop@ while (true) {
            // Index 0 is the only match; anything else ends the loop.
            when (reader.K1(responseNames)) {
                0 -> {
                    number = d_2.b.b(
                        reader, customScalarAdapters
                    )
                }
                else -> {
                    break@loop
                }
            }
        }
        // number is required; a missing field throws NullPointerException here.
        return PremisesInfoQuery.Floor(number!!)
    }

    override fun a(
        writer: g_2,
        customScalarAdapters: o_2,
        value: PremisesInfoQuery.Floor
    ) {
        // Written under the same name read by responseNames.
        writer.G("number")
        d_2.b.a(
            writer,
            customScalarAdapters,
            value.number
        )
    }
}
