/*
 * Kotlin Function0 adapter whose invoke returns provider.createViewModel(1); the constructor's int
 * argument is not kept, so the index passed is always 1.
 */
package app.ui.alarm.fullscreen.listeners;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ViewModelLambda implements Function0<Unit> {
    public final ModelProvider provider;


    public ViewModelLambda(ModelProvider provider, int i) {
        this.provider = provider;
    }

    @Override
    public final Unit invoke() {
        return provider.createViewModel(1);
    }

    public interface ModelProvider {

        Unit createViewModel(int index);
    }
}
