package app.survey.ui;

import network.repository.Repository;

import kotlinx.coroutines.CoroutineExceptionHandler;

import u.p.f;

/**
 * Uncaught coroutine exceptions are reported through a new Repository and never rethrown.
 */
public final class CoroutineErrorHandler extends u.p.a implements CoroutineExceptionHandler {
    public CoroutineErrorHandler(f.b key) {
        super(key);
    }

    @Override
    public void handleException(f context, Throwable exception) {
        Repository.reportThrowable$default(new Repository(null, 0, 0L, 7), exception, null, 2);
    }
}
