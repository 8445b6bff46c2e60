/*
 * Member-injection entry point that BaseLayoutFragment uses to inject WalkThroughFragment.
 */
package app.walkthrough;

public interface ContainerInjector {
    void inject(WalkThroughFragment fragment);
}
