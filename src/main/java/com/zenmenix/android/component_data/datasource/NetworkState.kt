/*
 * Carries a load status with either a message or a list of items. The companion holds shared
 * instances for success, running and complete, each with a fixed message.
 */
package com.zenmenix.android.component_data.datasource

class NetworkState() {

    companion object {
        val successState = NetworkState(Status.SUCCESS, "Success")
        val runningState = NetworkState(Status.RUNNING, "Running")
        val completeState = NetworkState(Status.COMPLETE, "Complete")
    }

    /**
     * Set only by the list constructor and null otherwise.
     */
    var items: List<Any>? = null
    lateinit var status: Status
    var message: String? = null

    constructor(status: Status, msg: String?) : this() {
        this.message = msg
        this.status = status
    }

    constructor(status: Status, list: List<Any>) : this() {
        this.status = status
        this.items = list
    }

    enum class Status {
        RUNNING,
        SUCCESS,
        FAILED,
        COMPLETE
    }

}
