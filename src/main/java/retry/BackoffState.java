/*
 * Mutable retry state that pairs a backoff schedule in milliseconds with the current attempt
 * number and the time of the next retry.
 */
package retry;

import java.util.List;

public final class BackoffState {
    public final List<Long> backoffStrategyInMillis;

    public int attempt;

    public long nextRetryTime;

    public BackoffState(List<Long> backoffStrategyInMillis) {
        this.backoffStrategyInMillis = backoffStrategyInMillis;
        // Starting at -1 and Long.MAX_VALUE means that, until these are updated, no attempt has
        // been counted and any time compares as earlier than the next retry.
        attempt = -1;
        nextRetryTime = Long.MAX_VALUE;
    }
}
