/*
 * Coroutine exception handler that sends each uncaught throwable in its context to a new
 * Repository's reportThrowable, with an empty second argument, under whatever key the caller
 * supplies.
 */
package app.survey.ui;

import network.repository.Repository;

import kotlinx.coroutines.CoroutineExceptionHandler;


public final class CoroutineErrorHandler extends kotlin.coroutines.AbstractCoroutineContextElement implements CoroutineExceptionHandler {
    public CoroutineErrorHandler(kotlin.coroutines.CoroutineContext.Key key) {
        super(key);
    }

    @Override
    public void handleException(kotlin.coroutines.CoroutineContext context, Throwable exception) {
        new Repository().reportThrowable(exception, "");
    }
}
