/*
 * Opens a classpath resource as a stream, with URL caching turned off. It falls back to system
 * resources when there is no class loader and returns null when the resource is missing.
 */
package io

import java.io.InputStream
import java.net.URL
import java.net.URLConnection

class ResourceLoader {
    fun openResource(path: String): InputStream? {
        val classLoader = ResourceLoader::class.java.classLoader
        return if (classLoader == null) {
            ClassLoader.getSystemResourceAsStream(path)
        } else {
            val url: URL = classLoader.getResource(path) ?: return null
            val connection: URLConnection = url.openConnection()
            connection.useCaches = false
            connection.getInputStream()
        }
    }
}
