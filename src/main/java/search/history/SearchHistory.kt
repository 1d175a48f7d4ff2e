/*
 * Keeps a history of query strings for each search type as a JSON list in KeyStore, keyed by that
 * type. addHistory reads the stored list, moves or appends the text to its end and writes it back.
 * getHistory returns the list newest first, and removeHistory deletes the key.
 */
package search.history

import app.json.JsonUtils
import app.json.TypeToken
import app.util.KeyStore

object SearchHistory {
    fun removeHistory(searchType: String) {
        KeyStore.remove(searchType)
    }

    fun addHistory(text: String, searchType: String) {
        val readHistory = KeyStore.getNullableString(searchType)?.let {
            ReadHistoryType().type?.let { type -> JsonUtils.getGson().adapter<List<String>>(type).fromJson(it) }
        }

        // A missing key or an empty stored list starts a fresh one-element list.
        val json = if (readHistory == null || readHistory.isEmpty()) {
            NewHistoryType().type?.let { type -> JsonUtils.getGson().adapter<List<String>>(type).toJson(listOf(text)) }
        } else {
            val list = readHistory.toMutableList()
            // Stored oldest first, so the oldest entry is dropped once the limit is exceeded
            if (list.size > 100) {
                // At most one entry is removed per call, and only when the stored list already
                // holds more than 100.
                list.removeAt(0)
            }
            // Removing an earlier copy before appending moves a repeated query to the newest end:
            // [a, b, c] plus a becomes [b, c, a].
            if (list.contains(text)) {
                list.remove(text)
            }
            list.add(text)
            HistoryType().type?.let { type -> JsonUtils.getGson().adapter<List<String>>(type).toJson(list) }
        }
        // If a type token yields no type, json stays null and nothing is written.
        json?.let { KeyStore.putString(searchType, it) }
    }

    fun getHistory(searchType: String): List<String> {
        val readHistory = KeyStore.getNullableString(searchType)?.let {
            LoadHistoryType().type?.let { type -> JsonUtils.getGson().adapter<List<String>>(type).fromJson(it) }
        }

        // Newest entries first
        return if (readHistory != null && readHistory.isNotEmpty()) {
            // This reverses a copy, so stored [b, c, a] is returned as [a, c, b].
            readHistory.toMutableList().asReversed() }
        else {
            emptyList()
        }
    }

    private class LoadHistoryType : TypeToken<List<String>>()
    private class ReadHistoryType : TypeToken<List<String>>()
    private class HistoryType : TypeToken<List<String>>()
    private class NewHistoryType : TypeToken<List<String>>()
}
