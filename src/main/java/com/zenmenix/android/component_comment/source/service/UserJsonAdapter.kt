/*
 * Reads and writes a User as a JSON object with the keys user_id, user_name and user_logo, and one
 * shared String adapter handles all three. fromJson records in a bit mask which keys it has seen.
 * If every key was seen, it calls the User constructor directly. Otherwise it passes the mask to
 * Kotlin's default-argument constructor, which is found by reflection and cached in
 * constructorRef. toJson writes all three keys in a fixed order.
 */
package com.zenmenix.android.component_comment.source.service

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class UserJsonAdapter(moshi: Moshi) : JsonAdapter<User>() {
    override fun fromJson(reader: JsonReader): User {
        var user_id: String? = null
        var user_name: String? = null
        var user_logo: String? = null
        // Each bit is cleared once the matching field has been read.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the key's index in options, so 0, 1 and 2 follow the order
            // user_id, user_name, user_logo, and -1 means the key is none of them.
            when (reader.selectName(options)) {
                0 -> {
                    user_id = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    user_name = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    user_logo = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // All three fields were present.
        if (mask0 == -8) {
            return User(user_id, user_name, user_logo)
        }
        // Missing fields fall back to the defaults of the synthetic constructor.
        val localConstructor: Constructor<User> = this.constructorRef
            ?: User::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // Clearing bits 0, 1 and 2 from -1 gives -8. Any bit still set here tells the synthetic
        // constructor to use the default for that parameter: for example, when only user_logo is
        // missing the mask is -5, so bit 2 stays set. The trailing null fills the constructor's
        // marker argument.
        return localConstructor.newInstance(user_id, user_name, user_logo, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value: User?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("user_id")
        stringAdapter.toJson(writer, value.user_id)

        writer.name("user_name")
        stringAdapter.toJson(writer, value.user_name)

        writer.name("user_logo")
        stringAdapter.toJson(writer, value.user_logo)

        writer.endObject()
    }

    private val options: JsonReader.Options = JsonReader.Options.of("user_id", "user_name", "user_logo")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(
        String::class.java,
        emptySet(), "user_id"
    )

    /**
     * Volatile, so a constructor cached by one thread is visible to the others; until it is set,
     * concurrent calls may each repeat the reflective lookup.
     */
    @Volatile
    private var constructorRef: Constructor<User>? = null

    override fun toString(): String = buildString(26) {
        append("GeneratedJsonAdapter(").append("User").append(')')
    }
}
