/*
 * Converts CxTrackingBean to and from JSON objects with Moshi. fromJson matches each key against
 * the options table and reads its value into a local through a shared string or integer adapter.
 * It also keeps a bitmask recording whether uid appeared, because uid is the only constructor
 * parameter with a default. If uid was present, it calls the constructor directly; otherwise it
 * looks up, caches and invokes the defaults-aware constructor by reflection, so uid falls back to
 * its default. log_time is not a constructor parameter and is assigned afterwards, and toJson
 * writes all nineteen keys in this same fixed order.
 */
package com.zenmenix.android.component_statistics.cx

import java.lang.reflect.Constructor

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

class CxTrackingBeanJsonAdapter(moshi: Moshi) :
    JsonAdapter<CxTrackingBean>() {
    /**
     * selectName returns a key's position in this list, so the order must match the when branches
     * in fromJson: 0 is uid, 7 is index and 18 is log_time, while a key not in the list yields -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "uid",
        "event_id",
        "article_id",
        "article_type",
        "tab_from",
        "app_channel",
        "imp_positions",
        "index",
        "session_id",
        "status",
        "session_duration",
        "source_session_id",
        "open_type",
        "ex1",
        "ex2",
        "ex3",
        "ex4",
        "ex5",
        "log_time"
    )

    // 以下均是属性的适配器
    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, kotlin.collections.emptySet(), "uid")
    /**
     * Requests the boxed Integer type to match the nullable Int? property and the Integer slot in
     * the reflective constructor lookup.
     */
    private val integerAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, kotlin.collections.emptySet(), "index")
    /**
     * This is the same kind of String adapter as stringAdapter, but it is kept separate for
     * log_time, whose null result fromJson rejects because the property is non-null.
     */
    private val logTimeAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, kotlin.collections.emptySet(), "log_time")

    // 缓存带默认参数掩码的构造函数
    @Volatile
    private var constructorRef: Constructor<CxTrackingBean>? = null

    // 他对应的就是fromJson()方法，进行实现解析
    override fun fromJson(reader: JsonReader): CxTrackingBean {
        // Each local below stays null when its key is absent from the object.
        reader.beginObject()
        var uid: String? = null
        var event_id: String? = null
        var article_id: String? = null
        var article_type: String? = null
        var tab_from: String? = null
        var app_channel: String? = null
        var imp_positions: String? = null
        var index: Int? = null
        var session_id: String? = null
        var status: String? = null
        var session_duration: String? = null
        var source_session_id: String? = null
        var open_type: String? = null
        var ex1: String? = null
        var ex2: String? = null
        var ex3: String? = null
        var ex4: String? = null
        var ex5: String? = null
        var log_time: String? = null
        // All bits start set, and bit 0 is cleared when uid is read. After the loop, -1 means uid
        // was absent and -2 means it was present, even if its value was null.
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // An unknown key is consumed together with its value, so the reader moves on
                    // to the next name.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    uid = stringAdapter.fromJson(reader)
                    // 1.inv() is ...11110, so this clears only bit 0, the bit for the first
                    // constructor parameter, uid.
                    mask = mask and (1.inv())
                }
                // A repeated key overwrites the earlier value, so the last occurrence wins.
                1 -> {
                    event_id = stringAdapter.fromJson(reader)
                }
                2 -> {
                    article_id = stringAdapter.fromJson(reader)
                }
                3 -> {
                    article_type = stringAdapter.fromJson(reader)
                }
                4 -> {
                    tab_from = stringAdapter.fromJson(reader)
                }
                5 -> {
                    app_channel = stringAdapter.fromJson(reader)
                }
                6 -> {
                    imp_positions = stringAdapter.fromJson(reader)
                }
                7 -> {
                    index = integerAdapter.fromJson(reader)
                }
                8 -> {
                    session_id = stringAdapter.fromJson(reader)
                }
                9 -> {
                    status = stringAdapter.fromJson(reader)
                }
                10 -> {
                    session_duration = stringAdapter.fromJson(reader)
                }
                11 -> {
                    source_session_id = stringAdapter.fromJson(reader)
                }
                12 -> {
                    open_type = stringAdapter.fromJson(reader)
                }
                13 -> {
                    ex1 = stringAdapter.fromJson(reader)
                }
                14 -> {
                    ex2 = stringAdapter.fromJson(reader)
                }
                15 -> {
                    ex3 = stringAdapter.fromJson(reader)
                }
                16 -> {
                    ex4 = stringAdapter.fromJson(reader)
                }
                17 -> {
                    ex5 = stringAdapter.fromJson(reader)
                }
                18 -> {
                    log_time = logTimeAdapter.fromJson(reader)
                    // An explicit "log_time": null throws the exception built by
                    // Util.unexpectedNull, naming the property and the JSON path; an absent key is
                    // allowed and leaves the local null.
                    if (log_time == null) {
                        throw Util.unexpectedNull(
                            "log_time",
                            "log_time",
                            reader
                        )
                    }
                }
            }
        }
        reader.endObject()
        // The volatile field is read once into a local, so the null check and the use below see
        // the same value.
        val localConstructorRef = this.constructorRef
        val localCxTrackingBean: CxTrackingBean
        // Example: {"uid":"a"} clears bit 0 and gives -2, so the plain constructor runs with uid
        // "a" and every other parameter null.
        if (mask == -2) {
            localCxTrackingBean = CxTrackingBean(
                uid,
                event_id,
                article_id,
                article_type,
                tab_from,
                app_channel,
                imp_positions,
                index,
                session_id,
                status,
                session_duration,
                source_session_id,
                open_type,
                ex1,
                ex2,
                ex3,
                ex4,
                ex5
            )
        } else {
            //mask默认值为 -1，二进制全为1；某位为1表示对应参数未读取，使用默认值
            val probablyConstructorRef: Constructor<CxTrackingBean>
            // Only the first parse without uid pays for the reflective lookup, and later ones
            // reuse the cached constructor. Two threads may both look it up, but either stored
            // result is the same constructor.
            if (localConstructorRef == null) {
                // This matches the Kotlin defaults constructor: the 18 declared parameters in
                // order, then an int bitmask of parameters to default, then the marker type.
                probablyConstructorRef =
                    CxTrackingBean::class.java.getDeclaredConstructor(
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        Int::class.javaObjectType,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        Int::class.javaPrimitiveType!!,
                        Util.DEFAULT_CONSTRUCTOR_MARKER
                    )
                this.constructorRef = probablyConstructorRef
            } else {
                probablyConstructorRef = localConstructorRef
            }
            // Because mask -1 has bit 0 set, the constructor replaces the null uid argument with
            // its default ""; bits for parameters without defaults have no effect, and the final
            // null fills the marker slot.
            localCxTrackingBean = probablyConstructorRef.newInstance(
                uid,
                event_id,
                article_id,
                article_type,
                tab_from,
                app_channel,
                imp_positions,
                index,
                session_id,
                status,
                session_duration,
                source_session_id,
                open_type,
                ex1,
                ex2,
                ex3,
                ex4,
                ex5,
                mask,
                null
            )
        }
        // Keeps the class-body default "" when log_time was absent; a present value has already
        // been checked as non-null above.
        localCxTrackingBean.log_time = log_time ?: localCxTrackingBean.log_time
        return localCxTrackingBean
    }

    override fun toJson(
        writer: JsonWriter,
        value_: CxTrackingBean?
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Each key is written through the adapter used to read it, in the same order as options. A
        // null property reaches the writer as nullValue(), and the writer drops it along with its
        // name unless it is set to serialize nulls.
        with(writer) {
            beginObject()
            name("uid")
            stringAdapter.toJson(this, value_.uid)
            name("event_id")
            stringAdapter.toJson(this, value_.event_id)
            name("article_id")
            stringAdapter.toJson(this, value_.article_id)
            name("article_type")
            stringAdapter.toJson(this, value_.article_type)
            name("tab_from")
            stringAdapter.toJson(this, value_.tab_from)
            name("app_channel")
            stringAdapter.toJson(this, value_.app_channel)
            name("imp_positions")
            stringAdapter.toJson(this, value_.imp_positions)
            name("index")
            integerAdapter.toJson(this, value_.index)
            name("session_id")
            stringAdapter.toJson(this, value_.session_id)
            name("status")
            stringAdapter.toJson(this, value_.status)
            name("session_duration")
            stringAdapter.toJson(this, value_.session_duration)
            name("source_session_id")
            stringAdapter.toJson(this, value_.source_session_id)
            name("open_type")
            stringAdapter.toJson(this, value_.open_type)
            name("ex1")
            stringAdapter.toJson(this, value_.ex1)
            name("ex2")
            stringAdapter.toJson(this, value_.ex2)
            name("ex3")
            stringAdapter.toJson(this, value_.ex3)
            name("ex4")
            stringAdapter.toJson(this, value_.ex4)
            name("ex5")
            stringAdapter.toJson(this, value_.ex5)
            name("log_time")
            // log_time is non-null, so it is always written, as "" if it was never set.
            logTimeAdapter.toJson(this, value_.log_time)
            endObject()
        }
    }

    /**
     * Names the adapter and its target type in logs and error messages.
     */
    override fun toString(): String {
        return "GeneratedJsonAdapter(" + "CxTrackingBean" + ')'
    }
}
