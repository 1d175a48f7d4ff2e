/*
 * Holds only a nested enum of four load statuses.
 */
package com.zenmenix.android.component_fm.channel.datasource

class NetworkState {
    enum class Status {
        RUNNING,
        SUCCESS,
        FAILED,
        COMPLETE
    }
}
