/*
 * Describes the LotBasicInfo GraphQL operation for one flat id. Apollo calls serializeVariables to
 * write flatId into the request and sends the text from document() or the fixed id(). It then
 * reads the JSON response through adapter() into the nested Data, LotDetailInfo, Project and City
 * classes, which mirror the query's selection set.
 */
package app.graphql.queries

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import app.graphql.adapter.LotBasicInfoVariablesAdapter
import app.graphql.adapter.LotDetailInfoAdapter

data class LotBasicInfoQuery(
    val flatId: String
) : Query<LotBasicInfoQuery.Data> {
    override fun id(): String =
        "d8ccbe460efe6cf78fc47cac15e24e67eb2ba173134296bdde688a34d7fea48c"

    override fun rootField(): CompiledField = CompiledField.Builder("data", ObjectType.Builder("Query").build()).build()

    override fun name(): String = "LotBasicInfo"

    override fun document(): String =
        LotBasicInfoDocument.document()

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        // The adapter receives the whole query object and reads flatId from it, so the key it
        // writes has to match the $flatId variable declared in the document.
        LotBasicInfoVariablesAdapter.write(writer, customScalarAdapters, this)
    }

    override fun adapter(): Adapter<Data> = LotDetailInfoAdapter.obj()

    companion object LotBasicInfoDocument {
        fun document(
        ): String = "query LotBasicInfo(${'$'}flatId: ID!) { lotDetailInfo(id: ${'$'}flatId) { finalCashPrice cashPrice percentFinalCashPrice project { isInstallmentOnDsl city { slug } } } }"
    }

    data class Data(
        val lotDetailInfo: LotDetailInfo?
    ) : Query.Data

    data class LotDetailInfo(
        val finalCashPrice: Int?,
        val cashPrice: Double,
        val percentFinalCashPrice: Int?,
        val project: Project?
    )

    data class Project(
        val isInstallmentOnDsl: Boolean,
        val city: City?
    )

    data class City(
        val slug: String
    )
}
