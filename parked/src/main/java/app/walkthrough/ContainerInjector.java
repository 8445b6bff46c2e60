package app.walkthrough;

public
public interface ContainerInjector {
    /**
     * BaseLayoutFragment casts the result of b() to this and calls it once per instance.
     */
    void inject(WalkThroughFragment fragment);
}
