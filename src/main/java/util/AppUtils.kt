package util

/** The app's utilities, under the package name some pages import them from. */
typealias AppUtils = app.util.AppUtils
