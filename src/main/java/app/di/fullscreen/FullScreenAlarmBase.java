/*
 * Base for FullScreenAlarmActivity. It lazily creates one Hilt activity component manager and uses
 * its component to inject the activity's fields once, before the rest of onCreate runs. The
 * ViewModel factory is wrapped so Hilt can supply ViewModels for this activity.
 */
package app.di.fullscreen;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import android.os.Bundle;

import app.ui.base.BaseActivity;

import com.taltarix.cashbook.ui.alarm.fullscreen.FullScreenAlarmActivity;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

public abstract class FullScreenAlarmBase extends BaseActivity
        implements dagger.hilt.internal.GeneratedComponentManager<Object> {

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Volatile so the unlocked first check in generatedComponent never sees a partly built
     * manager.
     */
    public volatile ActivityComponentManager componentManager;

    public final Object lock = new Object();

    @Override
    public final Object generatedComponent() {
        // Create the component manager once, guarded by double-checked locking
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    public boolean injected = false;

    /**
     * Injects before super.onCreate, so fields are already set for whatever the superclass does
     * there. The flag stops repeat calls on this instance from injecting twice.
     */
    @Override
    public void onCreate(Bundle savedInstance) {
        if (!injected) {
            injected = true;
            ((FullScreenAlarmInjector) generatedComponent()).inject((FullScreenAlarmActivity) this);
        }
        super.onCreate(savedInstance);
    }
}
