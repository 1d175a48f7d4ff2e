package kf

/** The app's base activity, under the package name some pages import it from. */
typealias BaseActivity = model.BaseActivity
