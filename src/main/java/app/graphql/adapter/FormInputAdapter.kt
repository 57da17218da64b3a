package app.graphql.adapter

import adapters.ApplicationInputAdapter
import app.graphql.queries.FeedbackRequestSendMutation

object FormInputAdapter : K3.b_2<FeedbackRequestSendMutation> {
    override fun b(
        reader: O3.f_2,
        customScalarAdapters: K3.o_2
    ): FeedbackRequestSendMutation {
        // Reading is not supported and always throws IllegalStateException.
        error("Input type used in output position")
    }

    override fun a(
        writer: O3.g_2,
        customScalarAdapters: K3.o_2,
        value: FeedbackRequestSendMutation
    ) {
        // input is written only when it is a K3.C_2.c_2. formKind and isNewsLetter are always
        // written.
        if (value.input is K3.C_2.c_2) {
            writer.G("input")
            K3.d_2.e(K3.d_2.b(K3.d_2.d(ApplicationInputAdapter, false))).d(writer, customScalarAdapters, value.input)
        }
        writer.G("formKind")
        K3.d_2.a.a(writer, customScalarAdapters, value.formKind)
        writer.G("isNewsLetter")
        K3.d_2.f.a(writer, customScalarAdapters, value.isNewsLetter)
    }
}
