package util

/** The app's utilities (application context), under the package name some pages import them from. */
typealias Utils = app.util.Utils
