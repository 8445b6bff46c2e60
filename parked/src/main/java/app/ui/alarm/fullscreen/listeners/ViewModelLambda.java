package app.ui.alarm.fullscreen.listeners;

import u.m;

/**
 * Every invoke asks the provider for index 1; the constructor's int is not kept.
 */
public final class ViewModelLambda implements u.r.a.a {
    public final ModelProvider provider;


    public ViewModelLambda(ModelProvider provider, int i) {
        this.provider = provider;
    }

    @Override
    public final Object invoke() {
        return provider.createViewModel(1);
    }

    public interface ModelProvider {

        m createViewModel(int index);
    }
}
