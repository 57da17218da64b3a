package testing

import okhttp3.HttpUrl
import org.junit.rules.ExternalResource
import stubs.server.StubRequest
import stubs.server.StubServer
import java.io.File
import java.nio.file.Files

/**
 * The stand-in server for a test class (a class rule): starts a [StubServer] on the example seed, or on a
 * copy of it that the tests may change when [copy], and points the app's server and GraphQL addresses
 * (strana.server.url, app.graphql.url) at it; afterwards shuts it down, clears both and deletes the copy.
 */
class SeedServer(private val copy: Boolean = false) : ExternalResource() {

    private lateinit var server: StubServer

    /** The folder the server answers from: the seed, or its copy. */
    lateinit var dir: File
        private set

    /** The server's base URL ("http://.../"). */
    lateinit var url: HttpUrl
        private set

    /** Every request got so far, oldest first. */
    val requests: List<StubRequest> get() = server.requests

    override fun before() {
        val seed = File("stubs/seed/example")
        dir = if (copy) Files.createTempDirectory("seed").toFile().also { seed.copyRecursively(it) } else seed
        server = StubServer(dir)
        url = server.start()
        System.setProperty("strana.server.url", url.toString())
        System.setProperty("app.graphql.url", server.graphqlUrl().toString())
    }

    override fun after() {
        server.shutdown()
        System.clearProperty("strana.server.url")
        System.clearProperty("app.graphql.url")
        if (copy) dir.deleteRecursively()
    }
}
