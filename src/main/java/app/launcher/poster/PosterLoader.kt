/*
 * Makes PosterLoader another name for LauncherLoadingService.
 */
package app.launcher.poster

typealias PosterLoader = LauncherLoadingService
