/*
 * Exception handler placed in a coroutine context; each uncaught coroutine exception is passed to
 * a newly created Repository together with an empty string.
 */
package teldaro.impl;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineExceptionHandler;

import network.repository.Repository;

/**
 * Handles errors from coroutines by reporting them
 */
public final class CoroutineErrorHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
    /**
     * The caller supplies the context key under which this handler is stored.
     */
    public CoroutineErrorHandler(CoroutineContext.Key key) {
        super(key);
    }

    @Override
    public void handleException(CoroutineContext context, Throwable exception) {
        new Repository().reportThrowable(exception, "");
    }
}
