/*
 * Abstract component type for the view-model scope, exposing Hilt's view-model factory entry
 * point.
 */
package app.component;


public abstract class BaseReceiverComponent implements dagger.hilt.android.internal.lifecycle.HiltViewModelFactory.ViewModelFactoriesEntryPoint, dagger.hilt.internal.GeneratedComponent, dagger.hilt.android.components.ViewModelComponent {

}
