/*
 * Describes one GraphQL query that fetches a project by slug, returning its name and its
 * advantages along with their slide images. slug has no default value, so every caller must pass
 * an Optional. The client writes slug through serializeVariables, sends either document() or id(),
 * and reads the reply through adapter() into Data → Project → Advantage → AdvantageSlide. The
 * nested classes hold only vals and compare by value.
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
import app.graphql.adapter.ProjectAdvantageResponseAdapter
import app.graphql.adapter.ProjectFieldAdapter

class ProjectAdvantageQuery(
    val slug: Optional<String?>
) : Query<ProjectAdvantageQuery.Data> {
    // Writes the query variables
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        // The query itself is passed to the adapter, which takes the slug from it to write the
        // variables.
        ProjectAdvantageResponseAdapter.write(writer, customScalarAdapters, this)
    }

    // Adapter for the response data, not buffered
    override fun adapter(): Adapter<Data> {
        // obj() wraps ProjectFieldAdapter so it can read the object that the Data class models.
        return ProjectFieldAdapter.obj()
    }

    // Operation id
    override fun id(): String {
        // This is a constant, so it is the same for every slug.
        return "d51abc9442c56c5f2a0f377e5edb091a72e68586f089fdd6483a4b13b42b1b4f"
    }

    // Query document
    override fun document(): String {
        return documentText()
    }

    /**
     * Only slug takes part in the comparison, so queries for the same slug are interchangeable as
     * keys.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is ProjectAdvantageQuery) {
            return false
        }
        if (slug != other.slug) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        // With a single field the hash is simply slug.hashCode(). No 31-multiplier step is needed.
        var result = slug.hashCode()
        return result
    }

    /**
     * A new root field is built on each call. It is named "data", has type Query, and has no
     * selections.
     */
    override fun rootField(): CompiledField = CompiledField.Builder("data", ObjectType.Builder("Query").build()).build()

    override fun name(): String {
        return "projectAdvantage"
    }

    override fun toString(): String {
        return "ProjectAdvantageQuery(slug=$slug)"
    }

    class Data(
        val project: Project?
    ) : Query.Data {
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is Data) {
                return false
            }
            if (project != other.project) {
                return false
            }
            return true
        }

        override fun hashCode(): Int {
            return project?.hashCode() ?: 0
        }

        override fun toString(): String {
            return "Data(project=$project)"
        }
    }

    class Project(
        val name: String,
        val advantages: List<Advantage>
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is Project) {
                return false
            }
            if (name != other.name) {
                return false
            }
            if (advantages != other.advantages) {
                return false
            }
            return true
        }

        override fun hashCode(): Int {
            var result = name.hashCode()
            result = 31 * result + advantages.hashCode()
            return result
        }

        override fun toString(): String {
            return "Project(name=$name, advantages=$advantages)"
        }
    }

    class Advantage(
        val title: String,
        val subtitle: String,
        val text: String,
        val advantageSlides: List<AdvantageSlide>
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is Advantage) {
                return false
            }
            if (title != other.title) {
                return false
            }
            if (subtitle != other.subtitle) {
                return false
            }
            if (text != other.text) {
                return false
            }
            if (advantageSlides != other.advantageSlides) {
                return false
            }
            return true
        }

        override fun hashCode(): Int {
            // The four fields are folded in the same order that equals compares them: title, then
            // subtitle, text and advantageSlides.
            var result = title.hashCode()
            result = 31 * result + subtitle.hashCode()
            result = 31 * result + text.hashCode()
            result = 31 * result + advantageSlides.hashCode()
            return result
        }

        override fun toString(): String {
            return "Advantage(title=$title, subtitle=$subtitle, text=$text, advantageSlides=$advantageSlides)"
        }
    }

    class AdvantageSlide(
        val imageDisplay: String?
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is AdvantageSlide) {
                return false
            }
            if (imageDisplay != other.imageDisplay) {
                return false
            }
            return true
        }

        override fun hashCode(): Int {
            return imageDisplay?.hashCode() ?: 0
        }

        override fun toString(): String {
            return "AdvantageSlide(imageDisplay=$imageDisplay)"
        }
    }

    companion object {
        fun documentText(): String {
            // $slug is declared as a nullable String with no default. When slug is Absent, the
            // project argument is left unset rather than set to a value.
            return "query projectAdvantage(\$slug: String) { project(slug: \$slug) { name advantages { title subtitle text advantageSlides { imageDisplay } } } }"
        }
    }
}
