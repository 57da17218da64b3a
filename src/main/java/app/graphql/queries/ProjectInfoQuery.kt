package app.graphql.queries

import K3.A_2
import K3.C_2
import K3.E_2
import K3.b_2
import K3.d
import K3.o_2
import O3.g_2
import adapter.ProjectInfoDataAdapter
import app.graphql.adapter.ProjectInfoQueryAdapter

data class ProjectInfoQuery(val slug: C_2<String?>) : E_2<ProjectInfoQuery.Data> {
    companion object {
        /**
         * This id is sent alongside document(), so change both together or they stop describing
         * the same query.
         */
        const val OPERATION_ID = "41275708dfed6f22d2f9a89ea131e89d381a884a605b78a77d92a61cbb168e64"

        /**
         * The selection set must keep the same fields as Project and its nested classes, which
         * hold the response.
         */
        fun document(): String =
            "query projectInfo(\$slug: String) { project(slug: \$slug) { id slug detailProjectId name flatsCount imageDisplay imageDisplayPin logoWhite metro { name } transport { icon } transportTime deadline buildingSet { finishDate daysAhead } gallerySlides { id imageDisplay } title description city { id } latitude longitude tourLink panoramaLink } }"
    }

    // Writes the query variables
    override fun a(writer: g_2, customScalarAdapters: o_2) {
        ProjectInfoQueryAdapter.write(writer, customScalarAdapters, this)
    }

    // Adapter for the response data
    override fun b(): b_2<Data> = ProjectInfoDataAdapter.d()

    // Operation id
    override fun c(): String = OPERATION_ID

    // Query document
    override fun d(): String = document()

    /**
     * Must match the operation name written in document(), which is projectInfo.
     */
    override fun name(): String = "projectInfo"

    data class Data(val project: Project?) : A_2.a_2

    /**
     * Fields declared without ? are non-null in the response. The Any? fields carry values that
     * have no typed Kotlin form here.
     */
    data class Project(val id: String, val slug: String, val detailProjectId: String?, val name: String, val flatsCount: Int?, val imageDisplay: String?, val imageDisplayPin: String?, val logoWhite: Any?, val metro: Metro?, val transport: Transport?, val transportTime: Int?, val deadline: Any?, val buildingSet: List<BuildingSet>?, val gallerySlides: List<GallerySlide>?, val title: String, val description: String, val city: City?, val latitude: Double?, val longitude: Double?, val tourLink: String, val panoramaLink: String)

    data class Metro(val name: String)

    data class Transport(val icon: Any?)

    data class BuildingSet(val finishDate: Any?, val daysAhead: Int?)

    data class GallerySlide(val id: String, val imageDisplay: String?)

    data class City(val id: String)
}
