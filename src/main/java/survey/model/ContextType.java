/*
 * Six context kinds, with ordinals from version at 0 to other at 5.
 */
package survey.model;

public enum ContextType {
    version,
    environment,
    local,
    storage,
    connectivity,
    other
}
