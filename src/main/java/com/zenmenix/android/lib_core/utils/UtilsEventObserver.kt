/*
 * Forwards LiveData values to a wrapped observer only while a lifecycle owner is at least STARTED,
 * queueing values that arrive earlier. Construction subscribes to the owner's lifecycle and the
 * LiveData; start or resume events flush the queue in arrival order, and destruction detaches
 * both.
 */
package com.zenmenix.android.lib_core.utils

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.OnLifecycleEvent

/**
 * Observing a LiveData event, triggered only when activated; events received while inactive are held until the owner starts or resumes
 */

class UtilsEventObserver<T>(
        private var liveData: LiveData<T>?,
        private var owner: LifecycleOwner?,
        private var observer: Observer<T>?
) : LifecycleObserver, Observer<T> {

    /**
     * Values received while not started, kept in arrival order until the next start or resume.
     */
    private val pending: MutableList<T> = mutableListOf()

    val isStarted: Boolean
        get() = owner!!.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    private fun onDestroy() {
        liveData!!.removeObserver(this)
        liveData = null
        owner!!.lifecycle.removeObserver(this)
        owner = null
        pending.clear()
        observer = null
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_ANY)
    private fun onEvent(source: LifecycleOwner, event: Lifecycle.Event) {
        // Skips events from other owners, and every event once onDestroy has nulled the owner.
        if (source != owner) {
            return
        }
        if (event == Lifecycle.Event.ON_START || event == Lifecycle.Event.ON_RESUME) {
            val size = pending.size
            for (i in 0 until size) {
                observer!!.onChanged(pending[i])
            }
            pending.clear()
        }
    }

    init {
        owner!!.lifecycle.addObserver(this)
        // observeForever delivers regardless of lifecycle, so onChanged does the gating and
        // onDestroy the removal.
        liveData!!.observeForever(this)
    }

    override fun onChanged(t: T) {
        if (isStarted) {
            observer!!.onChanged(t)
        } else {
            pending.add(t)
        }
    }


    companion object {
        fun <T> observeEvent(liveData: LiveData<T>?, owner: LifecycleOwner, observer: Observer<T>?) =
            observe(liveData, owner, observer)

        fun <T> observe(liveData: LiveData<T>?, owner: LifecycleOwner, observer: Observer<T>?) {
            // A destroyed owner sends no further ON_DESTROY, so attaching here would leave the
            // forever observer registered.
            if (owner.lifecycle.currentState == Lifecycle.State.DESTROYED) return
            UtilsEventObserver(liveData, owner, observer)
        }
    }
}
