package com.taltarix.kytesdk.domain

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import kotlinx.coroutines.Job

/**
 * Ties a Job to an Android lifecycle. On create it starts the job; on destroy it cancels only the
 * job's children, so the job itself stays active for later children.
 */
internal class CoroutineScopeObserver(val coroutineJob: Job) : LifecycleObserver {

    @OnLifecycleEvent(value = Lifecycle.Event.ON_CREATE)
    fun onCreateCoroutineScope() {
        coroutineJob.start()
    }

    @OnLifecycleEvent(value = Lifecycle.Event.ON_DESTROY)
    fun onDestroyCoroutineScope() {
        coroutineJob.children.forEach { it.cancel() }
    }
}
