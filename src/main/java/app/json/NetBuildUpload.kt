package app.json

import java.io.File
import pp.b0_2
import pp.c0_2
import pp.x_2
import pp.y_2

class NetBuildUpload<T>(url: String, tag: String) : HttpCall<T>(url, tag) {

    /**
     * Parts accumulate in this one builder across all add calls, and build reads whatever has been
     * added by then.
     */
    val multipartBuilder = y_2.a_2().e(y_2.l)
    private var progressListener: ((Long, Long, Float) -> Unit)? = null

    override suspend fun build(): Result<T?> {
        setLoading(false, true)
        val builder: b0_2.a_2
        val body: c0_2
        if (progressListener == null) {
            builder = requestBuilder().s(url()).r(tag())
            body = multipartBuilder.d()
        } else {
            builder = requestBuilder().s(url()).r(tag())
            // The body is wrapped only when a listener is set, and it is read at build time, so
            // setProgressListener must be called before build.
            body = ProgressRequestBody(multipartBuilder.d(), progressListener!!)
        }
        // attach the multipart body to the request
        builder.j(body)
        return super.build()
    }


    fun addFile(key: String, file: File, contentType: String): NetBuildUpload<T> {
        multipartBuilder.b(
            key, file.name,
            c0_2.a.a(file, x_2.e.b(contentType))
        )
        return this
    }

    fun setProgressListener(listener: (Long, Long, Float) -> Unit): NetBuildUpload<T> {
        this.progressListener = listener
        return this
    }

    fun addParam(key: String, value: String?): NetBuildUpload<T> {
        // A null value adds no part at all rather than an empty field.
        value?.let {
            multipartBuilder.a(key, value)
        }
        return this
    }

    fun addParams(params: Map<String, String>): NetBuildUpload<T> {
        params.entries.forEach {
            this.addParam(it.key, it.value)
        }
        return this
    }


}
