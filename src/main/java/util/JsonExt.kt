package util

import org.json.JSONObject

/** The map as a JSON object (nested maps and lists become JSON objects and arrays). */
fun Map<String, Any?>.json(): JSONObject = JSONObject(this)
