/*
 * Abstract component type that joins the activity-retained component with Hilt's entry points for
 * building activity components and reaching the retained lifecycle.
 */
package app.component;


public abstract class BaseFragmentComponent implements dagger.hilt.android.components.ActivityRetainedComponent, dagger.hilt.android.internal.managers.ActivityComponentManager.ActivityComponentBuilderEntryPoint, dagger.hilt.internal.GeneratedComponent, dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint {

}
