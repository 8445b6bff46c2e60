/*
 * Base type for pipeline steps, each mapping one string to another.
 */
package app.text.pipeline.step;

public abstract class Step {
    public abstract String apply(String raw);
}
