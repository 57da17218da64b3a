/*
 * Describes one GraphQL query that fetches a project's buildings and, for each building, the id,
 * name, link and image of its garvoliaSet entries. A caller builds the query from two optional
 * variables. The client writes those variables through serializeVariables, sends either the text
 * from document() or the id from id(), and parses the reply through adapter() into the nested
 * chain Data → Result2 → Edge → Node → GarvoliaSet. Every nested class holds only vals and
 * compares by value, so two replies with the same content are equal.
 */
package app.graphql.queries

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.*
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.adapter.ProjectFilterInputAdapter
import app.graphql.adapter.ResultWrapperAdapter

/**
 * Both variables default to Optional.Absent. Equality, hashing and toString use only projectId and
 * kinds.
 */
class Project3dTourQuery(
    val projectId: Optional<String?> = Optional.Absent,
    val kinds: Optional<List<String?>?> = Optional.Absent
) : Query<Project3dTourQuery.Data> {
    // Writes the query variables
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        // The whole query object is handed to the adapter, which reads projectId and kinds from
        // it. Absent and Present(null) are different values, so an Absent variable can be left out
        // while an explicit null can be written.
        ProjectFilterInputAdapter.toJson(writer, customScalarAdapters, this)
    }

    // Adapter for the response data, not buffered
    override fun adapter(): Adapter<Data> {
        // obj() wraps ResultWrapperAdapter so it can read the object that the Data class models.
        return ResultWrapperAdapter.obj()
    }

    // Operation id
    override fun id(): String {
        // This is a constant, so every instance returns the same id whatever its variables are.
        return "f12380a4db6b5072e8bd07fce26a3aba2dc15f50289cea26d8f2ff3a9db5eeff"
    }

    // Query document
    override fun document(): String {
        return documentText()
    }

    /**
     * Comparison is by variable values only. Two queries built with the same projectId and kinds
     * are equal, so either can serve as a lookup key for the other.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is Project3dTourQuery) {
            return false
        }
        if (projectId != other.projectId) {
            return false
        }
        if (kinds != other.kinds) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        // Worked example: the result is 31 * projectId.hashCode() + kinds.hashCode(). This stays
        // consistent with equals, which compares the same two fields.
        var result = projectId.hashCode()
        result = 31 * result + kinds.hashCode()
        return result
    }

    /**
     * A new root field is built on each call. It is named "data", has type Query, and adds no
     * selections of its own.
     */
    override fun rootField(): CompiledField = CompiledField.Builder("data", ObjectType.Builder("Query").build()).build()

    override fun name(): String {
        // This matches the operation name written in documentText.
        return "project3dTour"
    }

    override fun toString(): String {
        return "Project3dTourQuery(projectId=$projectId, kinds=$kinds)"
    }

    /**
     * result holds whatever the document aliases as result, which is the allBuildings field. It is
     * null when the server returns null there.
     */
    class Data(
        val result: Result2?
    ) : Query.Data {
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is Data) {
                return false
            }
            if (result != other.result) {
                return false
            }
            return true
        }

        override fun hashCode(): Int {
            // A null result hashes to 0, so a Data holding null equals and hashes like any other
            // Data holding null.
            return result?.hashCode() ?: 0
        }

        override fun toString(): String {
            return "Data(result=$result)"
        }
    }

    class Result2(
        val edges: List<Edge?>
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is Result2) {
                return false
            }
            if (edges != other.edges) {
                return false
            }
            return true
        }

        override fun hashCode(): Int {
            return edges.hashCode()
        }

        override fun toString(): String {
            return "Result(edges=$edges)"
        }
    }

    class Edge(
        val node: Node?
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is Edge) {
                return false
            }
            if (node != other.node) {
                return false
            }
            return true
        }

        override fun hashCode(): Int {
            return node?.hashCode() ?: 0
        }

        override fun toString(): String {
            return "Edge(node=$node)"
        }
    }

    class Node(
        val garvoliaSet: List<GarvoliaSet>
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is Node) {
                return false
            }
            if (garvoliaSet != other.garvoliaSet) {
                return false
            }
            return true
        }

        override fun hashCode(): Int {
            return garvoliaSet.hashCode()
        }

        override fun toString(): String {
            return "Node(garvoliaSet=$garvoliaSet)"
        }
    }

    class GarvoliaSet(
        val id: String,
        val name: String,
        val link: String,
        val image: Any?
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is GarvoliaSet) {
                return false
            }
            if (id != other.id) {
                return false
            }
            if (name != other.name) {
                return false
            }
            if (link != other.link) {
                return false
            }
            if (image != other.image) {
                return false
            }
            return true
        }

        override fun hashCode(): Int {
            var result = id.hashCode()
            result = 31 * result + name.hashCode()
            result = 31 * result + link.hashCode()
            result = 31 * result + (image?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "GarvoliaSet(id=$id, name=$name, link=$link, image=$image)"
        }
    }

    companion object {
        fun documentText(): String {
            // The \$ escapes stop Kotlin string templates from expanding the variable names. If
            // kinds is Absent, GraphQL applies the default "RESIDENTIAL", which list coercion
            // turns into the one-item list ["RESIDENTIAL"]. An explicit null is sent as null and
            // does not trigger the default.
            return "query project3dTour(\$projectId: ID, \$kinds: [String] = \"RESIDENTIAL\" ) { result: allBuildings(project: \$projectId, kind: \$kinds) { edges { node { garvoliaSet { id name link image } } } } }"
        }
    }
}
