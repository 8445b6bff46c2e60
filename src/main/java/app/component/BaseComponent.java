package app.component;

import app.notification.BootReceiverInjector;
import app.notification.CancelReceiverInjector;
import app.alarm.DailyAlarmReceiverInjector;
import e.a.a.widget.AddTransactionWidgetInjector;
import e.a.a.widget.DateChangeReceiverInjector;

/**
 * Component to combine the application and receiver injectors
 */
public abstract class BaseComponent implements dagger.hilt.internal.GeneratedComponent, dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint, AppInjector, BootReceiverInjector, CancelReceiverInjector, DailyAlarmReceiverInjector, AddTransactionWidgetInjector, DateChangeReceiverInjector {
}
