/*
 * Builds a multipart form POST. addFile, addParam and addParams all append parts to one shared
 * multipart builder. build wraps the finished body in a ProgressRequestBody only when a progress
 * listener was set, then returns the superclass build result. The setters return this for
 * chaining, so every part and the listener must be added before build or upload is called.
 */
package app.json

import java.io.File
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody

class NetBuildUpload<T>(url: String, tag: String) : HttpCall<T>(url, tag) {

    val multipartBuilder = MultipartBody.Builder().setType(MultipartBody.FORM)
    private var progressListener: ((Long, Long, Float) -> Unit)? = null

    override suspend fun build(): Result<T> {
        setLoading(false, true)
        val builder: Request.Builder
        val body: RequestBody
        if (progressListener == null) {
            builder = requestBuilder().url(url()).tag(tag())
            body = multipartBuilder.build()
        } else {
            builder = requestBuilder().url(url()).tag(tag())
            // The !! cannot fail here, because a null listener took the other branch.
            body = ProgressRequestBody(multipartBuilder.build(), progressListener!!)
        }
        // attach the multipart body to the request
        builder.post(body)
        return super.build()
    }

    suspend fun upload(): Result<T> = build()

    fun addFile(key: String, file: File, contentType: String): NetBuildUpload<T> {
        multipartBuilder.addFormDataPart(
            key, file.name,
            file.asRequestBody(contentType.toMediaType())
        )
        return this
    }

    fun setProgressListener(listener: (Long, Long, Float) -> Unit): NetBuildUpload<T> {
        this.progressListener = listener
        return this
    }

    /**
     * A null value is skipped rather than sent as an empty part; addParams sends each map entry
     * through this method.
     */
    override fun addParam(key: String, value: String?): NetBuildUpload<T> {
        value?.let {
            multipartBuilder.addFormDataPart(key, value)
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
