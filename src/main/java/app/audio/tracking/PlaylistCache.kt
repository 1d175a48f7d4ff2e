/*
 * Stores a user's column playlist as a JSON array of category ids in preferences, under a key made
 * of "column_playlist_" plus the uid, and reads it back. Every call does nothing, or returns null,
 * unless user info is present.
 */
package app.audio.tracking

import app.generated2.FmComponent
import app.json.GenericType
import app.json.JsonUtils
import app.storage.PreferenceStore
import com.zenmenix.android.component_fm.playlist.info.ColumnPlayList

/**
 * 按用户缓存栏目播放列表
 */
object PlaylistCache {

  fun savePlaylist(columnList: List<ColumnPlayList>) {
    if (FmComponent.hasUserInfo()) {
      val uid = FmComponent.userInfo?.get("uid") as? String
      val ids = mutableListOf<String>()
      columnList.forEach { info ->
        ids.add(info.categoryId.toString())
      }
      if (uid != null) {
        if (ids.isEmpty()) {
          // An empty list is saved as "", which loadPlaylist treats as no data and answers with
          // null.
          PreferenceStore.store.putString("column_playlist_" + uid, "")
        } else {
          val json = JsonUtils.toJson<Array<Any>>(
            ids.toTypedArray<Any>(),
            PlaylistArrayType().type
          ) ?: return
          PreferenceStore.store.putString("column_playlist_" + uid, json)
        }
      }
    }
  }

  fun clearPlaylist() {
    if (FmComponent.hasUserInfo()) {
      val uid = FmComponent.userInfo?.get("uid") as? String
      PreferenceStore.store.putString("column_playlist_" + uid, "")
    }
  }

  fun loadPlaylist(): List<String>? {
    if (FmComponent.hasUserInfo()) {
      val uid = FmComponent.userInfo?.get("uid") as? String
      val json = PreferenceStore.store.getString("column_playlist_" + uid, "")
      // Both a cleared value and a missing key read as "", so both give null rather than an empty
      // list.
      if (json.isNotEmpty()) {
        val entity = JsonUtils.fromJson<List<String>>(
          PlaylistListType().type!!,
          json
        )
        return entity
      }
    }
    return null
  }

  class PlaylistArrayType : GenericType<Array<Any>>()

  class PlaylistListType : GenericType<List<String>>()
}
