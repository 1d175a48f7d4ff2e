/*
 * Loads the native zenmenix library once, on first access, and exposes its key getters.
 */
package com.zenmenix.android.lib_core.init

object AppData{
  init {
    System.loadLibrary("zenmenix")
  }

  external fun getDesKey(): String
  external fun getUtilsKey(): String
  external fun getPassWordKey(int:Int=0): String
}
