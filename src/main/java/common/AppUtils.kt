/*
 * Lets this package refer to app.util.AppUtils simply as AppUtils.
 */
package common

typealias AppUtils = app.util.AppUtils
