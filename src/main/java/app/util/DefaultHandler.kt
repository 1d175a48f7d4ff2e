package app.util

import app.storage.PreferenceStore

object DefaultHandler : PreferenceStore() {

}
