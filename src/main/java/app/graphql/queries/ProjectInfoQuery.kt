/*
 * Describes the projectInfo GraphQL query, which fetches one project by slug along with the nested
 * shapes its response is parsed into. The Apollo runtime calls serializeVariables to write the
 * slug through ProjectInfoQueryAdapter. It then sends the document or its fixed operation id, and
 * decodes the reply with ProjectAdapter6 into Data and its nested classes.
 */
package app.graphql.queries

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.*
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.adapter.ProjectAdapter6
import app.graphql.adapter.ProjectInfoQueryAdapter

/**
 * slug is an Optional, so a caller can leave the variable absent or send it explicitly, null
 * included; the document declares it as a nullable String.
 */
data class ProjectInfoQuery(val slug: Optional<String?>) : Query<ProjectInfoQuery.Data> {
    companion object {
        const val OPERATION_ID = "41275708dfed6f22d2f9a89ea131e89d381a884a605b78a77d92a61cbb168e64"

        /**
         * Keep this selection set in step with Project and its nested classes, because a field
         * added here has nowhere to land in Data until a matching property exists.
         */
        fun document(): String =
            "query projectInfo(\$slug: String) { project(slug: \$slug) { id slug detailProjectId name flatsCount imageDisplay imageDisplayPin logoWhite metro { name } transport { icon } transportTime deadline buildingSet { finishDate daysAhead } gallerySlides { id imageDisplay } title description city { id } latitude longitude tourLink panoramaLink } }"
    }

    // Writes the query variables
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        ProjectInfoQueryAdapter.write(writer, customScalarAdapters, this)
    }

    // Adapter for the response data
    override fun adapter(): Adapter<Data> = ProjectAdapter6.obj()

    // Operation id
    override fun id(): String = OPERATION_ID

    // Query document
    override fun document(): String = Companion.document()

    override fun rootField(): CompiledField = CompiledField.Builder("data", ObjectType.Builder("Query").build()).build()

    override fun name(): String = "projectInfo"

    /**
     * project is nullable, so a decoded response may carry no project and callers must check for
     * it before reading fields.
     */
    data class Data(val project: Project?) : Query.Data

    /**
     * buildingSet and gallerySlides are nullable lists whose elements may also be null, so both
     * levels need checks when iterating.
     */
    data class Project(val id: String, val slug: String, val detailProjectId: String?, val name: String, val flatsCount: Int?, val imageDisplay: String?, val imageDisplayPin: String?, val logoWhite: Any?, val metro: Metro?, val transport: Transport?, val transportTime: Int?, val deadline: Any?, val buildingSet: List<BuildingSet?>?, val gallerySlides: List<GallerySlide?>?, val title: String, val description: String, val city: City?, val latitude: Double?, val longitude: Double?, val tourLink: String, val panoramaLink: String)

    data class Metro(val name: String)

    data class Transport(val icon: Any?)

    data class BuildingSet(val finishDate: Any?, val daysAhead: Int?)

    data class GallerySlide(val id: String, val imageDisplay: String?)

    data class City(val id: String)
}
