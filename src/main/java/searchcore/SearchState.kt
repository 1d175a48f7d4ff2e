package searchcore

/**
 * The search now shown (keyword, type, options), for the search tracking records.
 */
class SearchState {
    companion object {
        var SEARCH_CONTENT = ""
        var SEARCH_TYPE = ""
        var SEARCH_OPTIONS = ""
        /** "1" when the search result click is also sent to the A/B test. */
        var SEARCH_RESULT_GS = ""
    }
}
