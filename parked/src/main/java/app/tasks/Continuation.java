package app.tasks;

/**
 * {@link Continuation} is logic for a {@link Task} to run once the Task has completed.
 *
 * @param <TTaskResult> previous result type, same as previous Task's result type
 * @param <TContinuationResult> continuation result type, same as next Task's result type
 */
public interface Continuation<TTaskResult, TContinuationResult> {
    /**
     * Completion logic, run once the Task's work is complete.
     *
     * @param task {@link Task} that is completed
     * @return an Object derived from the Task result
     * @throws Exception if the continuation fails
     */
    TContinuationResult then(Task<TTaskResult> task) throws Exception;
}
