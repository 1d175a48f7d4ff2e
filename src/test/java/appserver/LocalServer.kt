package appserver

import app.json.ServerOverride
import org.junit.rules.ExternalResource

/** Starts the local stand-in server for each test and points the app's requests at it; stops it after the test. */
class LocalServer : ExternalResource() {

    lateinit var server: AppServer

    override fun before() {
        server = AppServer.start(0)
        System.setProperty(ServerOverride.PROPERTY, server.url())
    }

    override fun after() {
        System.clearProperty(ServerOverride.PROPERTY)
        server.stop()
    }
}
