package com.taltarix.cashbook.data

import android.app.Application
import dagger.hilt.internal.GeneratedComponentManager

/**
 * Application for tests whose work reaches the app's receivers: hands their bases the injector a
 * test sets, as the app class hands them its component.
 */
class ReceiverTestApp : Application(), GeneratedComponentManager<Any> {
    var component: Any? = null

    override fun generatedComponent(): Any = component!!
}
