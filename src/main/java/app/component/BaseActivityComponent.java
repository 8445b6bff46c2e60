package app.component;

import app.di.fullscreen.FullScreenAlarmInjector;
import app.di.main.MainActivityInjector;

/**
 * Component to combine all activity injectors
 */
public abstract class BaseActivityComponent implements MainActivityInjector, dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.ActivityEntryPoint, dagger.hilt.android.internal.managers.FragmentComponentManager.FragmentComponentBuilderEntryPoint, dagger.hilt.internal.GeneratedComponent, FullScreenAlarmInjector, dagger.hilt.android.components.ActivityComponent {
}
