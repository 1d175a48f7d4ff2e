package page

/**
 * Runs a page's reload on resume, except for the first resume after [reset]: a new view loads its
 * data itself, so only coming back to it refreshes.
 */
class ResumeHelper {
    private var firstResume = true

    fun reset() {
        firstResume = true
    }

    fun onResume(reload: () -> Unit) {
        if (firstResume) {
            firstResume = false
            return
        }
        reload()
    }
}
