package app.tasks;

import java.io.Closeable;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.ScheduledExecutorService;

/**
 * Signals to a {@link CancellationToken} that it should be canceled.
 */
public class CancellationSource implements Closeable {

    /**
     * Guards cancelled, closed and registrations; every public method takes it.
     */
    public final Object lock = new Object();
    public final List<Registration> registrations = new ArrayList<>();

    public boolean cancelled;
    public boolean closed;

    /** Constructs a new {@link CancellationSource}. */
    public CancellationSource() {
        ScheduledExecutorService scheduledExecutor = TaskExecutors.INSTANCE.scheduledExecutor;
    }

    /** Cancels the token of the {@link CancellationSource}. */

    public void cancel() {
        List<Registration> registrationsCopy;
        synchronized (this.lock) {
            // cancel() after close() throws IllegalStateException, even if the source was already
            // cancelled.
            this.throwIfClosed();
            // Repeated cancel() calls do nothing; registrations are only visited the first time.
            if (this.cancelled) {
                return;
            }
            this.cancelled = true;
            // Copy registrations to a new list before going through them outside the lock.
            registrationsCopy = new ArrayList<>(this.registrations);
        }
        // Registrations cannot be disposed; any registration present fails here.
        for (Registration registration : registrationsCopy) {
            Objects.requireNonNull(registration);
            // The flag is already set, so the source stays cancelled even though this throws.
            throw null;
        }
    }

    /**
     * Returns the {@link CancellationToken} for this {@link CancellationSource}. This can then be
     * passed to asynchronous methods.
     *
     * @return The {@link CancellationToken} for this {@link CancellationSource}.
     */
    public CancellationToken getToken() {
        synchronized (this.lock) {
            this.throwIfClosed();
            // Each call returns a new token object tied to this source.
            return new CancellationToken(this);
        }
    }

    /**
     * Gets whether or not the {@link CancellationSource} has been canceled. Once canceled this
     * property does not change.
     * Calling {@link #cancel()} will set this property to {@code true}.
     *
     * @return Whether cancellation has been requested.
     */
    public boolean isCancellationRequested() {
        synchronized (this.lock) {
            this.throwIfClosed();
            return this.cancelled;
        }
    }

    @Override
    public void close() {
        synchronized (this.lock) {
            // A second close() does nothing.
            if (this.closed) {
                return;
            }
            // Registrations cannot be disposed; any registration present fails here.
            for (Registration registration : this.registrations) {
                Objects.requireNonNull(registration);
                // Throwing here leaves closed false and the list intact.
                throw null;
            }
            this.registrations.clear();
            this.closed = true;
        }
    }

    /**
     * Reads closed without locking; every caller shown already holds lock.
     */
    public final void throwIfClosed() {
        if (this.closed) {
            throw new IllegalStateException("Object already closed");
        }
    }

    /** {@inheritDoc} */
    @Override
    public String toString() {
        // isCancellationRequested() is called here, so toString() throws IllegalStateException
        // once the source is closed.
        Object[] values = new Object[]{
                CancellationSource.class.getName(),
                Integer.toHexString(this.hashCode()),
                Boolean.toString(this.isCancellationRequested())
        };
        return String.format(Locale.US, "%s@%s[cancellationRequested=%s]", values);
    }
}
