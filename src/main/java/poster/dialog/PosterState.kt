/*
 * Lists the four states stateLiveData can hold for the poster dialog.
 */
package poster.dialog

enum class PosterState {
    Loading,
    Fail,
    Share,
    Shot
}
