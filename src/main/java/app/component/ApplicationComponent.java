/*
 * Builds and hands out the app's object graph: application-wide services such as preferences, the
 * network client, the database and its DAOs, repositories and analytics, plus nested components
 * for retained activity state, activities, fragments and view models. Each application-level
 * getter creates its object on first call by calling other getters, so asking for one repository
 * can build a long chain that then stays cached on this component. Inner classes reach those same
 * cached objects through ApplicationComponent.this, so a broadcast receiver, a widget and a view
 * model all share one TransactionRepositoryImpl. View models and sync worker factories are made by
 * integer-keyed switching providers placed in maps keyed by class name, and each id must match a
 * case in the provider's switch. Control runs from retainedComponentBuilder through the activity,
 * fragment and view model builders, and each build creates a fresh nested component.
 */
package app.component;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.SavedStateViewModelFactory;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.work.WorkManager;
import androidx.hilt.work.HiltWorkerFactory;

import com.google.firebase.auth.FirebaseAuth;
import com.taltarix.cashbook.CashbookApp;
import com.taltarix.cashbook.data.ApiClient;
import com.taltarix.cashbook.data.CashbookDatabase;
import com.taltarix.cashbook.data.ab.local.ABDao;
import com.taltarix.cashbook.data.ab.repository.ABRepositoryImpl;
import com.taltarix.cashbook.data.alarm.AlarmRepository;
import com.taltarix.cashbook.data.alarm.AlarmRepositoryImpl;
import com.taltarix.cashbook.data.alarm.local.AlarmDao;
import com.taltarix.cashbook.data.book.local.BookDao;
import com.taltarix.cashbook.data.book.repository.BookRepositoryImpl;
import com.taltarix.cashbook.data.di.ApplicationModule;
import com.taltarix.cashbook.data.di.ApplicationModule_ProvideABDaoFactory;
import com.taltarix.cashbook.data.di.ApplicationModule_ProvideAlarmDaoFactory;
import com.taltarix.cashbook.data.di.ApplicationModule_ProvideAlarmSchedulerFactory;
import com.taltarix.cashbook.data.di.ApplicationModule_ProvideApiClientFactory;
import com.taltarix.cashbook.data.di.ApplicationModule_ProvideAuthorizationInterceptorFactory;
import com.taltarix.cashbook.data.di.ApplicationModule_ProvideBookDaoFactory;
import com.taltarix.cashbook.data.di.ApplicationModule_ProvideDatabaseFactory;
import com.taltarix.cashbook.data.di.ApplicationModule_ProvideFirebaseAuthFactory;
import com.taltarix.cashbook.data.di.ApplicationModule_ProvideInAppRewViewShowingsDaoFactory;
import com.taltarix.cashbook.data.di.ApplicationModule_ProvideNumberUtilsFactory;
import com.taltarix.cashbook.data.di.ApplicationModule_ProvidePassbookConfigFactory;
import com.taltarix.cashbook.data.di.ApplicationModule_ProvidePassbookDaoFactory;
import com.taltarix.cashbook.data.di.ApplicationModule_ProvideRetrofitFactory;
import com.taltarix.cashbook.data.di.ApplicationModule_ProvideSharedPreferencesFactory;
import com.taltarix.cashbook.data.di.ApplicationModule_ProvideSharedPreferencesHelperFactory;
import com.taltarix.cashbook.data.di.ApplicationModule_ProvideTransactionDaoFactory;
import com.taltarix.cashbook.data.di.ApplicationModule_ProvideWhatsAppUtilsFactory;
import com.taltarix.cashbook.data.di.ApplicationModule_ProvideWorkManagerFactory;
import com.taltarix.cashbook.data.di.ApplicationModule_SyncWorkManagerFactory;
import com.taltarix.cashbook.data.di.AuthorizationInterceptor;
import com.taltarix.cashbook.data.imageupload.SaveImageRemote;
import com.taltarix.cashbook.data.inAppReviewShowings.local.InAppReviewShowingsDao;
import com.taltarix.cashbook.data.inAppReviewShowings.repository.InAppReviewsShowingsRepoImpl;
import com.taltarix.cashbook.data.passbook.local.PassbookDao;
import com.taltarix.cashbook.data.passbook.local.PassbookRepositoryImpl;
import com.taltarix.cashbook.data.sharedpref.PassbookConfig;
import com.taltarix.cashbook.data.sharedpref.SharedPreferencesHelper;
import com.taltarix.cashbook.data.sync.ABSyncWorker_AssistedFactory;
import com.taltarix.cashbook.data.sync.BookSyncWorker_AssistedFactory;
import com.taltarix.cashbook.data.sync.SyncWorkManager;
import com.taltarix.cashbook.data.sync.TransactionSyncWorker_AssistedFactory;
import com.taltarix.cashbook.data.transaction.local.TransactionDao;
import com.taltarix.cashbook.data.transaction.repository.TransactionRepositoryImpl;
import com.taltarix.cashbook.data.user.repository.UserRepositoryImpl;
import com.taltarix.cashbook.notifications.BootReceiver;
import com.taltarix.cashbook.notifications.CancelNotificationReceiver;
import com.taltarix.cashbook.ui.alarm.AlarmViewModel;
import com.taltarix.cashbook.ui.alarm.DailyAlarmReceiver;
import com.taltarix.cashbook.ui.alarm.fullscreen.FullScreenAlarmActivity;
import com.taltarix.cashbook.ui.alarm.fullscreen.FullScreenAlarmViewModel;
import com.taltarix.cashbook.ui.appLock.AppLockViewModel;
import com.taltarix.cashbook.ui.attachments.imageviewer.FragmentImageViewer;
import com.taltarix.cashbook.ui.authentication.language.LanguageSelectionViewModel;
import com.taltarix.cashbook.ui.authentication.otp.OTPFragment;
import com.taltarix.cashbook.ui.authentication.otp.OTPViewModel;
import com.taltarix.cashbook.ui.authentication.phone.PhoneFragment;
import com.taltarix.cashbook.ui.authentication.phone.PhoneViewModel;
import com.taltarix.cashbook.ui.authentication.services.smsretriever.CSmsRetrieverService;
import com.taltarix.cashbook.ui.authentication.walkthrough.WalkThroughContainerFragment;
import com.taltarix.cashbook.ui.authentication.walkthrough.WalkThroughContainerViewModel;
import com.taltarix.cashbook.ui.authentication.walkthrough.WalkThroughViewModel;
import com.taltarix.cashbook.ui.book.change.ChangeBookViewModel;
import com.taltarix.cashbook.ui.book.create.CreateBookFragment;
import com.taltarix.cashbook.ui.book.create.CreateBookViewModel;
import com.taltarix.cashbook.ui.book.edit.EditBookViewModel;
import com.taltarix.cashbook.ui.enterCashbookPin.EnterCashbookPinViewModel;
import com.taltarix.cashbook.ui.imageselection.ImageSelectionFragmentVM;
import com.taltarix.cashbook.ui.main.MainActivity;
import com.taltarix.cashbook.ui.main.MainViewModel;
import com.taltarix.cashbook.ui.maintabs.container.HomeContainerFragment;
import com.taltarix.cashbook.ui.maintabs.container.HomeContainerViewModel;
import com.taltarix.cashbook.ui.maintabs.home.HomeFragment;
import com.taltarix.cashbook.ui.maintabs.home.HomeViewModel;
import com.taltarix.cashbook.ui.maintabs.passbook.PassbookViewModel;
import com.taltarix.cashbook.ui.maintabs.passbook.details.PassbookTransactionDetailsViewModel;
import com.taltarix.cashbook.ui.maintabs.reports.ReportsViewModel;
import com.taltarix.cashbook.ui.maintabs.reports.downloadReport.DownloadReportViewModel;
import com.taltarix.cashbook.ui.maintabs.reports.filterReport.ReportFilterViewModel;
import com.taltarix.cashbook.ui.profile.edit.EditProfileFragment;
import com.taltarix.cashbook.ui.profile.edit.EditProfileViewModel;
import com.taltarix.cashbook.ui.settings.SettingsViewModel;
import com.taltarix.cashbook.ui.transaction.add.AddTransactionFragment;
import com.taltarix.cashbook.ui.transaction.add.AddTransactionViewModel;
import com.taltarix.cashbook.ui.transaction.details.TransactionDetailsFragment;
import com.taltarix.cashbook.ui.transaction.details.TransactionDetailsViewModel;
import com.taltarix.cashbook.ui.web.WebViewModel;
import com.taltarix.cashbook.widgets.AddTransactionWidgetProvider;
import com.taltarix.cashbook.widgets.DateChangeReceiver;

import app.alarm.AlarmScheduler;
import app.auth.context.ContextHolder;
import app.login.firebase.FirebaseOtpSender;
import app.ui.language.selection.LanguageSelectionFragment;
import app.auth.sms.SmsOtpReceiver;
import app.auth.truecaller.TruecallerServiceImpl;
import app.walkthrough.WalkThroughFragment;
import app.book.change.ChangeBookFragment;
import app.di.sheet.BookNameEditFragment;
import app.imageselection.ImageProcessor;
import app.imageselection.ImageSelectionFragment;
import app.imageselection.ImageUtils;
import app.passbook.filter.PassbookFragment;
import ui.passbook.details.PassbookDetailsFragment;
import app.hilt.componentfragment.DownloadReportFragment;
import app.hilt.componentfragment.alt.ReportFilterFragment;
import app.tracking.AnalyticsHelper;
import app.ui.base.BaseFragment;
import app.util.NetworkLiveData;
import app.util.WhatsAppHelper;
import app.country.LanguageManager;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.LazyClassKeyMap;
import dagger.internal.MapBuilder;
import dagger.internal.MemoizedSentinel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Application-wide dependency graph. Singletons are created lazily on first use and cached in
 * fields that hold a {@link MemoizedSentinel} until then.
 */
public final class ApplicationComponent extends BaseComponent {
    /**
     * Null until inject(CashbookApp) first runs, then reused by every later call to it, like the
     * two provider fields below. Caching the provider doesn't cache what it makes: each get()
     * still builds a new AbSyncWorkerFactory.
     */
    public volatile Provider<ABSyncWorker_AssistedFactory> abSyncWorkerFactoryProvider;
    /**
     * Filled by inject(CashbookApp) with a switching provider whose id 1 selects
     * BookSyncWorkerFactory.
     */
    public volatile Provider<BookSyncWorker_AssistedFactory> bookSyncWorkerFactoryProvider;
    /**
     * Filled by inject(CashbookApp) with a switching provider whose id 2 selects
     * TransactionSyncWorkerFactory.
     */
    public volatile Provider<TransactionSyncWorker_AssistedFactory> transactionSyncWorkerFactoryProvider;
    /**
     * Each Object field below starts as its own new sentinel, and that sentinel doubles as the
     * lock for building its value. Once built, the field holds the real object and readers skip
     * locking entirely. Volatile makes a value written inside the lock visible to threads that
     * later read the field without taking the lock.
     */
    public volatile Object sharedPreferences = new MemoizedSentinel();
    public volatile Object sharedPreferencesHelper = new MemoizedSentinel();
    public volatile Object authorizationInterceptor = new MemoizedSentinel();
    public volatile Object retrofit = new MemoizedSentinel();
    public volatile Object apiClient = new MemoizedSentinel();
    /**
     * Shared root of every DAO getter: the AB, book, transaction, alarm, passbook and in-app
     * review DAOs are all taken from this one database object.
     */
    public volatile Object database = new MemoizedSentinel();
    public volatile Object abDao = new MemoizedSentinel();
    public volatile Object passbookConfig = new MemoizedSentinel();
    public volatile Object abRepository = new MemoizedSentinel();
    public volatile Object bookDao = new MemoizedSentinel();
    public volatile Object workManager = new MemoizedSentinel();
    public volatile Object syncWorkManager = new MemoizedSentinel();
    public volatile Object saveImageRemote = new MemoizedSentinel();
    public volatile Object bookRepository = new MemoizedSentinel();
    public volatile Object transactionDao = new MemoizedSentinel();
    public volatile Object transactionRepository = new MemoizedSentinel();
    /**
     * Has no getter of its own; only getAlarmRepositoryImpl fills and reads it.
     */
    public volatile Object alarmDao = new MemoizedSentinel();
    /**
     * Filled only inside getAlarmRepositoryImpl, from the module's scheduler factory and the
     * application Context.
     */
    public volatile Object alarmScheduler = new MemoizedSentinel();
    public volatile Object alarmRepository = new MemoizedSentinel();
    public volatile Object analyticsTraits = new MemoizedSentinel();
    public volatile Object analyticsHelper = new MemoizedSentinel();
    public volatile Object numberUtils = new MemoizedSentinel();
    public volatile Object imageUtils = new MemoizedSentinel();
    /**
     * Filled only by FragmentComponentImpl.inject(ImageSelectionFragment), but stored here rather
     * than on the fragment component so every fragment component hands out the same processor.
     */
    public volatile Object imageProcessor = new MemoizedSentinel();
    /**
     * Filled by the static getNetworkLiveData; the add-transaction, main and web view models all
     * receive this one instance.
     */
    public volatile Object networkLiveData = new MemoizedSentinel();
    public volatile Object inAppReviewShowingsDao = new MemoizedSentinel();
    /**
     * Built only inside view model case 0, from the in-app review DAO, and then shared by later
     * AddTransactionViewModel instances.
     */
    public volatile Object inAppReviewsShowingsRepo = new MemoizedSentinel();
    public volatile Object userRepository = new MemoizedSentinel();
    /**
     * Filled only from ViewModelComponentImpl.getFirebaseOtpSender. Because it lives here, every
     * view model component wraps the same FirebaseAuth even though each component keeps its own
     * FirebaseOtpSender.
     */
    public volatile Object firebaseAuth = new MemoizedSentinel();
    /**
     * Filled only by view model case 13, which builds LanguageManager from the application
     * Context.
     */
    public volatile Object languageManager = new MemoizedSentinel();
    public volatile Object passbookDao = new MemoizedSentinel();
    public volatile Object passbookRepository = new MemoizedSentinel();
    /**
     * Filled only by view model case 21 through the module's provideWhatsAppUtils factory.
     */
    public volatile Object whatsAppHelper = new MemoizedSentinel();
    /**
     * Passed as the first argument to every ApplicationModule factory call, so those provide
     * methods run on this module instance.
     */
    public final ApplicationModule applicationModule;
    /**
     * Source of the application Context that getters pass to constructors and module factories.
     */
    public final ApplicationContextModule applicationContextModule;

    /**
     * Only stores the two modules; nothing in the graph is built until a getter or an inject
     * method first asks for it.
     */
    public ApplicationComponent(ApplicationContextModule applicationContextModule, ApplicationModule applicationModule) {
        this.applicationModule = applicationModule;
        this.applicationContextModule = applicationContextModule;
    }

    /**
     * Static and taking the component as an argument, so nested classes call it with
     * ApplicationComponent.this. Otherwise it follows the same lazy pattern as the instance
     * getters: the first call builds a NetworkLiveData from the application Context, later calls
     * return that cached object.
     */
    public static NetworkLiveData getNetworkLiveData(ApplicationComponent component) {
        Object instance = component.networkLiveData;
        // Fast path: once the field holds a real object the check fails and no lock is taken.
        if (instance instanceof MemoizedSentinel) {
            // Locks on the sentinel object itself. Two threads that both saw the sentinel queue
            // here; the second re-reads the field below, finds the finished object and returns it
            // instead of building another.
            synchronized (instance) {
                Object current = component.networkLiveData;
                // Second check inside the lock. Without it, a thread that waited would build a
                // second NetworkLiveData and overwrite the one other callers may already hold.
                if (current instanceof MemoizedSentinel) {
                    current = new NetworkLiveData(ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule));
                    // Dagger's check throws if the field was already set to a different object
                    // while this one was being built, which only happens when building a value
                    // recursively requests itself; otherwise the new value passes through.
                    MemoizedSentinel.reentrantCheck(component.networkLiveData, current);
                    component.networkLiveData = current;
                }
                // Set in both branches, so a thread that lost the race returns the instance built
                // by the winner.
                instance = current;
            }
        }
        return (NetworkLiveData) instance;
    }

    /**
     * On a fresh component, the first call builds much of the graph in argument order: the API
     * client chain, the preferences helper, the book repository, the analytics helper (which
     * itself pulls in the transaction and AB repositories), the database and the sync work
     * manager. Everything built stays cached, so later callers reuse those instances.
     */
    public static UserRepositoryImpl getUserRepository(ApplicationComponent component) {
        Object instance = component.userRepository;
        if (instance instanceof MemoizedSentinel) {
            synchronized (instance) {
                Object current = component.userRepository;
                if (current instanceof MemoizedSentinel) {
                    current = new UserRepositoryImpl(ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule),
                            component.getApiClient(), component.getSharedPreferencesHelper(),
                            component.getBookRepository(), component.getAnalyticsHelper(), component.getDatabase(),
                            component.getSyncWorkManager());
                    MemoizedSentinel.reentrantCheck(component.userRepository, current);
                    component.userRepository = current;
                }
                instance = current;
            }
        }
        return (UserRepositoryImpl) instance;
    }

    /**
     * Used by view model cases 16 and 17. The passbook DAO, and through it the database, is built
     * before the preferences helper because arguments are evaluated left to right.
     */
    public static PassbookRepositoryImpl getPassbookRepository(ApplicationComponent component) {
        Object instance = component.passbookRepository;
        if (instance instanceof MemoizedSentinel) {
            synchronized (instance) {
                Object current = component.passbookRepository;
                if (current instanceof MemoizedSentinel) {
                    current = new PassbookRepositoryImpl(component.getPassbookDao(),
                            component.getSharedPreferencesHelper());
                    MemoizedSentinel.reentrantCheck(component.passbookRepository, current);
                    component.passbookRepository = current;
                }
                instance = current;
            }
        }
        return (PassbookRepositoryImpl) instance;
    }

    /**
     * Shared by the book and transaction repositories, so both hand image uploads to one object
     * built from the application Context, the API client and the preferences helper.
     */
    public final SaveImageRemote getSaveImageRemote() {
        Object instance = this.saveImageRemote;
        if (instance instanceof MemoizedSentinel) {
            synchronized (instance) {
                Object current = this.saveImageRemote;
                if (current instanceof MemoizedSentinel) {
                    current = new SaveImageRemote(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule), getApiClient(),
                            getSharedPreferencesHelper());
                    MemoizedSentinel.reentrantCheck(this.saveImageRemote, current);
                    this.saveImageRemote = current;
                }
                instance = current;
            }
        }
        return (SaveImageRemote) instance;
    }

    /**
     * Built only from the application Context; AnalyticsHelper is its one consumer here.
     */
    public final AnalyticsTraits getAnalyticsTraits() {
        Object instance = this.analyticsTraits;
        if (instance instanceof MemoizedSentinel) {
            synchronized (instance) {
                Object current = this.analyticsTraits;
                if (current instanceof MemoizedSentinel) {
                    current = new AnalyticsTraits(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
                    MemoizedSentinel.reentrantCheck(this.analyticsTraits, current);
                    this.analyticsTraits = current;
                }
                instance = current;
            }
        }
        return (AnalyticsTraits) instance;
    }

    /**
     * Bottom of the preferences chain. Both getSharedPreferencesHelper and getPassbookConfig are
     * built from this single instance.
     */
    public final SharedPreferences getSharedPreferences() {
        Object instance = this.sharedPreferences;
        if (instance instanceof MemoizedSentinel) {
            synchronized (instance) {
                Object current = this.sharedPreferences;
                if (current instanceof MemoizedSentinel) {
                    current = ApplicationModule_ProvideSharedPreferencesFactory.provideSharedPreferences(
                            applicationModule, ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
                    MemoizedSentinel.reentrantCheck(this.sharedPreferences, current);
                    this.sharedPreferences = current;
                }
                instance = current;
            }
        }
        return (SharedPreferences) instance;
    }

    /**
     * Taken by the receivers, the widget, the repositories, the authorization interceptor and many
     * view models. Its first call builds SharedPreferences if needed, so it never sees the raw
     * sentinel.
     */
    public final SharedPreferencesHelper getSharedPreferencesHelper() {
        Object instance = this.sharedPreferencesHelper;
        if (instance instanceof MemoizedSentinel) {
            synchronized (instance) {
                Object current = this.sharedPreferencesHelper;
                if (current instanceof MemoizedSentinel) {
                    current = ApplicationModule_ProvideSharedPreferencesHelperFactory
                            .provideSharedPreferencesHelper(applicationModule, getSharedPreferences());
                    MemoizedSentinel.reentrantCheck(this.sharedPreferencesHelper, current);
                    this.sharedPreferencesHelper = current;
                }
                instance = current;
            }
        }
        return (SharedPreferencesHelper) instance;
    }

    /**
     * Needs WorkManager and the preferences helper. The book, transaction and user repositories
     * and several view models all receive this same instance.
     */
    public final SyncWorkManager getSyncWorkManager() {
        Object instance = this.syncWorkManager;
        if (instance instanceof MemoizedSentinel) {
            synchronized (instance) {
                Object current = this.syncWorkManager;
                if (current instanceof MemoizedSentinel) {
                    current = ApplicationModule_SyncWorkManagerFactory.syncWorkManager(applicationModule,
                            getWorkManager(), getSharedPreferencesHelper());
                    MemoizedSentinel.reentrantCheck(this.syncWorkManager, current);
                    this.syncWorkManager = current;
                }
                instance = current;
            }
        }
        return (SyncWorkManager) instance;
    }

    /**
     * Built from the shared database, so the first call creates the database if nothing else has
     * yet.
     */
    public final TransactionDao getTransactionDao() {
        Object instance = this.transactionDao;
        if (instance instanceof MemoizedSentinel) {
            synchronized (instance) {
                Object current = this.transactionDao;
                if (current instanceof MemoizedSentinel) {
                    current = ApplicationModule_ProvideTransactionDaoFactory
                            .provideTransactionDao(applicationModule, getDatabase());
                    MemoizedSentinel.reentrantCheck(this.transactionDao, current);
                    this.transactionDao = current;
                }
                instance = current;
            }
        }
        return (TransactionDao) instance;
    }

    /**
     * Left-to-right evaluation means the DAO (and the database) is built before the API client
     * chain, then the preferences helper, the sync manager and the image uploader, all under this
     * field's lock.
     */
    public final TransactionRepositoryImpl getTransactionRepository() {
        Object instance = this.transactionRepository;
        if (instance instanceof MemoizedSentinel) {
            synchronized (instance) {
                Object current = this.transactionRepository;
                if (current instanceof MemoizedSentinel) {
                    current = new TransactionRepositoryImpl(getTransactionDao(), getApiClient(),
                            getSharedPreferencesHelper(), getSyncWorkManager(), getSaveImageRemote(),
                            ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
                    MemoizedSentinel.reentrantCheck(this.transactionRepository, current);
                    this.transactionRepository = current;
                }
                instance = current;
            }
        }
        return (TransactionRepositoryImpl) instance;
    }

    /**
     * Built through the module from the application Context. MainViewModel receives it directly,
     * and SyncWorkManager wraps the same cached object.
     */
    public final WorkManager getWorkManager() {
        Object instance = this.workManager;
        if (instance instanceof MemoizedSentinel) {
            synchronized (instance) {
                Object current = this.workManager;
                if (current instanceof MemoizedSentinel) {
                    current = ApplicationModule_ProvideWorkManagerFactory.provideWorkManager(applicationModule,
                            ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
                    MemoizedSentinel.reentrantCheck(this.workManager, current);
                    this.workManager = current;
                }
                instance = current;
            }
        }
        return (WorkManager) instance;
    }

    /**
     * Field injection: each call overwrites the receiver's fields with the shared singletons. On a
     * fresh component, asking for the analytics helper builds both repositories and their network
     * and database chains.
     */
    @Override
    public void inject(CancelNotificationReceiver receiver) {
        receiver.sharedPreferencesHelper = getSharedPreferencesHelper();
        receiver.analyticsHelper = getAnalyticsHelper();
    }

    /**
     * Uses getAlarmRepository rather than getAlarmRepositoryImpl, so this receiver shares the
     * cached repository with BootReceiver and the alarm view models.
     */
    @Override
    public void inject(DailyAlarmReceiver receiver) {
        receiver.alarmRepository = getAlarmRepository();
        receiver.analyticsHelper = getAnalyticsHelper();
        receiver.sharedPreferencesHelper = getSharedPreferencesHelper();
    }

    /**
     * Needs the transaction repository, so the first widget injection in a process builds the
     * transaction DAO, the API client chain, the sync manager and the image uploader before
     * returning.
     */
    @Override
    public void injectAddTransactionWidget(AddTransactionWidgetProvider provider) {
        provider.sharedPreferencesHelper = getSharedPreferencesHelper();
        provider.numberUtils = getNumberUtils();
        provider.transactionRepository = getTransactionRepository();
        provider.analyticsHelper = getAnalyticsHelper();
    }

    /**
     * The target field is named alarmRepo; it receives the same cached repository as
     * DailyAlarmReceiver.
     */
    @Override
    public void inject(BootReceiver receiver) {
        receiver.sharedPreferencesHelper = getSharedPreferencesHelper();
        receiver.alarmRepo = getAlarmRepository();
        receiver.analyticsHelper = getAnalyticsHelper();
    }

    /**
     * Registers three sync worker factories under their workers' class names and gives the map to
     * HiltWorkerFactory, which picks a provider by the class name WorkManager asks it to build.
     * Providers are kept in fields so repeated calls reuse them. Ids 0, 1 and 2 select the factory
     * inside ApplicationSwitchingProvider.get.
     */
    @Override
    public void inject(CashbookApp app) {
        // Sized for the three entries put below.
        MapBuilder builder = MapBuilder.newMapBuilder(3);
        Provider abProvider = abSyncWorkerFactoryProvider;
        // The provider is created only on the first call; id 0 makes it return an
        // AbSyncWorkerFactory.
        if (abProvider == null) {
            abProvider = new ApplicationSwitchingProvider<>(0);
            abSyncWorkerFactoryProvider = abProvider;
        }
        // The key must equal the worker's fully qualified class name, because HiltWorkerFactory
        // looks providers up by that string.
        builder.put("com.taltarix.cashbook.data.sync.ABSyncWorker", abProvider);
        Provider bookProvider = this.bookSyncWorkerFactoryProvider;
        if (bookProvider == null) {
            bookProvider = new ApplicationSwitchingProvider<>(1);
            this.bookSyncWorkerFactoryProvider = bookProvider;
        }
        builder.put("com.taltarix.cashbook.data.sync.BookSyncWorker", bookProvider);
        Provider transactionProvider = this.transactionSyncWorkerFactoryProvider;
        if (transactionProvider == null) {
            transactionProvider = new ApplicationSwitchingProvider<>(2);
            this.transactionSyncWorkerFactoryProvider = transactionProvider;
        }
        builder.put("com.taltarix.cashbook.data.sync.TransactionSyncWorker", transactionProvider);
        // The built map is handed straight to the new factory, replacing any factory the app held
        // before.
        Map map = builder.build();
        app.workerFactory = new HiltWorkerFactory(map);
    }

    /**
     * Returns a new builder on every call; each build creates an independent retained component
     * with its own lifecycle field.
     */
    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
        return new ActivityRetainedComponentBuilder();
    }

    /**
     * Built from the shared database, like the other DAO getters.
     */
    public final ABDao getAbDao() {
        Object instance = this.abDao;
        if (instance instanceof MemoizedSentinel) {
            synchronized (instance) {
                Object current = this.abDao;
                if (current instanceof MemoizedSentinel) {
                    current = ApplicationModule_ProvideABDaoFactory.provideABDao(applicationModule, getDatabase());
                    MemoizedSentinel.reentrantCheck(this.abDao, current);
                    this.abDao = current;
                }
                instance = current;
            }
        }
        return (ABDao) instance;
    }

    /**
     * Built from the API client, the AB DAO, the preferences helper and the passbook config.
     * AnalyticsHelper, HomeContainerViewModel and SettingsViewModel all receive this one instance.
     */
    public final ABRepositoryImpl getAbRepository() {
        Object instance = this.abRepository;
        if (instance instanceof MemoizedSentinel) {
            synchronized (instance) {
                Object current = this.abRepository;
                if (current instanceof MemoizedSentinel) {
                    current = new ABRepositoryImpl(getApiClient(), getAbDao(), getSharedPreferencesHelper(),
                            getPassbookConfig());
                    MemoizedSentinel.reentrantCheck(this.abRepository, current);
                    this.abRepository = current;
                }
                instance = current;
            }
        }
        return (ABRepositoryImpl) instance;
    }

    /**
     * Caches, under the AlarmRepository type, the first AlarmRepositoryImpl that
     * getAlarmRepositoryImpl returns. Every caller of this method therefore gets that same object.
     */
    public final AlarmRepository getAlarmRepository() {
        Object instance = this.alarmRepository;
        if (instance instanceof MemoizedSentinel) {
            synchronized (instance) {
                Object current = this.alarmRepository;
                if (current instanceof MemoizedSentinel) {
                    // While this lock is held, the nested call takes the alarm DAO lock and then
                    // the scheduler lock, each on its own sentinel, so locks nest in that fixed
                    // order.
                    current = getAlarmRepositoryImpl();
                    MemoizedSentinel.reentrantCheck(this.alarmRepository, current);
                    this.alarmRepository = current;
                }
                instance = current;
            }
        }
        return (AlarmRepository) instance;
    }

    /**
     * Unlike the other getters, this returns a new AlarmRepositoryImpl on each call; only its DAO
     * and scheduler are cached. Direct callers get separate repository objects wrapping the same
     * DAO and scheduler, while getAlarmRepository keeps a single one.
     */
    public final AlarmRepositoryImpl getAlarmRepositoryImpl() {
        Object daoInstance = this.alarmDao;
        // Same double-checked pattern as the getters, written out here for the alarm DAO because
        // it has no getter.
        if (daoInstance instanceof MemoizedSentinel) {
            synchronized (daoInstance) {
                Object currentDao = this.alarmDao;
                if (currentDao instanceof MemoizedSentinel) {
                    currentDao = ApplicationModule_ProvideAlarmDaoFactory.provideAlarmDao(applicationModule,
                            getDatabase());
                    MemoizedSentinel.reentrantCheck(this.alarmDao, currentDao);
                    this.alarmDao = currentDao;
                }
                daoInstance = currentDao;
            }
        }
        // The DAO is ready before the scheduler is looked at, so the repository below never gets a
        // sentinel.
        AlarmDao dao = (AlarmDao) daoInstance;
        Object schedulerInstance = this.alarmScheduler;
        // Same pattern for the scheduler, built from the application Context through the module.
        if (schedulerInstance instanceof MemoizedSentinel) {
            synchronized (schedulerInstance) {
                Object currentScheduler = this.alarmScheduler;
                if (currentScheduler instanceof MemoizedSentinel) {
                    currentScheduler = ApplicationModule_ProvideAlarmSchedulerFactory.provideAlarmScheduler(
                            applicationModule, ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
                    MemoizedSentinel.reentrantCheck(this.alarmScheduler, currentScheduler);
                    this.alarmScheduler = currentScheduler;
                }
                schedulerInstance = currentScheduler;
            }
        }
        AlarmScheduler scheduler = (AlarmScheduler) schedulerInstance;
        return new AlarmRepositoryImpl(dao, scheduler);
    }

    /**
     * Its first call builds the book and transaction repositories, the traits, the preferences
     * helper and the AB repository. Any receiver or view model that takes analytics on a fresh
     * component therefore triggers both repositories' DAO, network and sync chains.
     */
    public final AnalyticsHelper getAnalyticsHelper() {
        Object instance = this.analyticsHelper;
        if (instance instanceof MemoizedSentinel) {
            synchronized (instance) {
                Object current = this.analyticsHelper;
                if (current instanceof MemoizedSentinel) {
                    current = new AnalyticsHelper(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule), getBookRepository(),
                            getTransactionRepository(), getAnalyticsTraits(), getSharedPreferencesHelper(),
                            getAbRepository());
                    MemoizedSentinel.reentrantCheck(this.analyticsHelper, current);
                    this.analyticsHelper = current;
                }
                instance = current;
            }
        }
        return (AnalyticsHelper) instance;
    }

    /**
     * Worked chain: on a fresh component this calls getRetrofit, which calls
     * getAuthorizationInterceptor, which calls getSharedPreferencesHelper, which calls
     * getSharedPreferences. Objects are stored innermost first, so SharedPreferences is cached
     * before the helper, the interceptor, Retrofit and finally the ApiClient.
     */
    public final ApiClient getApiClient() {
        Object instance = this.apiClient;
        if (instance instanceof MemoizedSentinel) {
            synchronized (instance) {
                Object current = this.apiClient;
                if (current instanceof MemoizedSentinel) {
                    current = ApplicationModule_ProvideApiClientFactory.provideApiClient(applicationModule,
                            getRetrofit());
                    MemoizedSentinel.reentrantCheck(this.apiClient, current);
                    this.apiClient = current;
                }
                instance = current;
            }
        }
        return (ApiClient) instance;
    }

    /**
     * Built from the preferences helper and handed to the Retrofit factory, so it sits beneath the
     * API client in the chain.
     */
    public final AuthorizationInterceptor getAuthorizationInterceptor() {
        Object instance = this.authorizationInterceptor;
        if (instance instanceof MemoizedSentinel) {
            synchronized (instance) {
                Object current = this.authorizationInterceptor;
                if (current instanceof MemoizedSentinel) {
                    current = ApplicationModule_ProvideAuthorizationInterceptorFactory
                            .provideAuthorizationInterceptor(applicationModule, getSharedPreferencesHelper());
                    MemoizedSentinel.reentrantCheck(this.authorizationInterceptor, current);
                    this.authorizationInterceptor = current;
                }
                instance = current;
            }
        }
        return (AuthorizationInterceptor) instance;
    }

    /**
     * Built from the shared database.
     */
    public final BookDao getBookDao() {
        Object instance = this.bookDao;
        if (instance instanceof MemoizedSentinel) {
            synchronized (instance) {
                Object current = this.bookDao;
                if (current instanceof MemoizedSentinel) {
                    current = ApplicationModule_ProvideBookDaoFactory.provideBookDao(applicationModule,
                            getDatabase());
                    MemoizedSentinel.reentrantCheck(this.bookDao, current);
                    this.bookDao = current;
                }
                instance = current;
            }
        }
        return (BookDao) instance;
    }

    /**
     * Arguments are evaluated left to right: DAO, preferences helper, sync manager, API client,
     * then image uploader. The uploader reuses the API client and helper just cached by the
     * earlier calls.
     */
    public final BookRepositoryImpl getBookRepository() {
        Object instance = this.bookRepository;
        if (instance instanceof MemoizedSentinel) {
            synchronized (instance) {
                Object current = this.bookRepository;
                if (current instanceof MemoizedSentinel) {
                    current = new BookRepositoryImpl(getBookDao(), getSharedPreferencesHelper(),
                            getSyncWorkManager(), getApiClient(), getSaveImageRemote());
                    MemoizedSentinel.reentrantCheck(this.bookRepository, current);
                    this.bookRepository = current;
                }
                instance = current;
            }
        }
        return (BookRepositoryImpl) instance;
    }

    /**
     * Every DAO getter depends on this; the first DAO request in a process creates the database
     * through the module factory with the application Context.
     */
    public final CashbookDatabase getDatabase() {
        Object instance = this.database;
        if (instance instanceof MemoizedSentinel) {
            synchronized (instance) {
                Object current = this.database;
                if (current instanceof MemoizedSentinel) {
                    current = ApplicationModule_ProvideDatabaseFactory.provideDatabase(applicationModule,
                            ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
                    MemoizedSentinel.reentrantCheck(this.database, current);
                    this.database = current;
                }
                instance = current;
            }
        }
        return (CashbookDatabase) instance;
    }

    /**
     * Used only to build ImageProcessor during image selection fragment injection.
     */
    public final ImageUtils getImageUtils() {
        Object instance = this.imageUtils;
        if (instance instanceof MemoizedSentinel) {
            synchronized (instance) {
                Object current = this.imageUtils;
                if (current instanceof MemoizedSentinel) {
                    current = new ImageUtils(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
                    MemoizedSentinel.reentrantCheck(this.imageUtils, current);
                    this.imageUtils = current;
                }
                instance = current;
            }
        }
        return (ImageUtils) instance;
    }

    /**
     * Read only by view model case 0 when it first builds the in-app review repository.
     */
    public final InAppReviewShowingsDao getInAppReviewShowingsDao() {
        Object instance = this.inAppReviewShowingsDao;
        if (instance instanceof MemoizedSentinel) {
            synchronized (instance) {
                Object current = this.inAppReviewShowingsDao;
                if (current instanceof MemoizedSentinel) {
                    current = ApplicationModule_ProvideInAppRewViewShowingsDaoFactory
                            .provideInAppRewViewShowingsDao(applicationModule, getDatabase());
                    MemoizedSentinel.reentrantCheck(this.inAppReviewShowingsDao, current);
                    this.inAppReviewShowingsDao = current;
                }
                instance = current;
            }
        }
        return (InAppReviewShowingsDao) instance;
    }

    /**
     * Field and factory use the numberUtils name while the returned type is AmountFormatter; it's
     * built from the preferences helper and shared by the widget and several view models.
     */
    public final AmountFormatter getNumberUtils() {
        Object instance = this.numberUtils;
        if (instance instanceof MemoizedSentinel) {
            synchronized (instance) {
                Object current = this.numberUtils;
                if (current instanceof MemoizedSentinel) {
                    current = ApplicationModule_ProvideNumberUtilsFactory.provideNumberUtils(applicationModule,
                            getSharedPreferencesHelper());
                    MemoizedSentinel.reentrantCheck(this.numberUtils, current);
                    this.numberUtils = current;
                }
                instance = current;
            }
        }
        return (AmountFormatter) instance;
    }

    /**
     * Built from raw SharedPreferences rather than from the helper, through the module's passbook
     * config factory.
     */
    public final PassbookConfig getPassbookConfig() {
        Object instance = this.passbookConfig;
        if (instance instanceof MemoizedSentinel) {
            synchronized (instance) {
                Object current = this.passbookConfig;
                if (current instanceof MemoizedSentinel) {
                    current = ApplicationModule_ProvidePassbookConfigFactory.providePassbookConfig(applicationModule,
                            getSharedPreferences());
                    MemoizedSentinel.reentrantCheck(this.passbookConfig, current);
                    this.passbookConfig = current;
                }
                instance = current;
            }
        }
        return (PassbookConfig) instance;
    }

    /**
     * Built from the shared database; only getPassbookRepository reads it.
     */
    public final PassbookDao getPassbookDao() {
        Object instance = this.passbookDao;
        if (instance instanceof MemoizedSentinel) {
            synchronized (instance) {
                Object current = this.passbookDao;
                if (current instanceof MemoizedSentinel) {
                    current = ApplicationModule_ProvidePassbookDaoFactory.providePassbookDao(applicationModule,
                            getDatabase());
                    MemoizedSentinel.reentrantCheck(this.passbookDao, current);
                    this.passbookDao = current;
                }
                instance = current;
            }
        }
        return (PassbookDao) instance;
    }

    /**
     * Built from the authorization interceptor; its only consumer here is getApiClient.
     */
    public final Retrofit getRetrofit() {
        Object instance = this.retrofit;
        if (instance instanceof MemoizedSentinel) {
            synchronized (instance) {
                Object current = this.retrofit;
                if (current instanceof MemoizedSentinel) {
                    current = ApplicationModule_ProvideRetrofitFactory.provideRetrofit(applicationModule,
                            getAuthorizationInterceptor());
                    MemoizedSentinel.reentrantCheck(this.retrofit, current);
                    this.retrofit = current;
                }
                instance = current;
            }
        }
        return (Retrofit) instance;
    }

    /**
     * Sets no fields on the receiver.
     */
    @Override
    public void injectDateChangeReceiver(DateChangeReceiver receiver) {}

    /** Creates the assisted worker factory selected by {@code id}. */
    public final class ApplicationSwitchingProvider<T> implements Provider<T> {
        /**
         * Selects which factory get builds; 0, 1 or 2 are handled, and any other value throws
         * AssertionError.
         */
        public final int id;

        public ApplicationSwitchingProvider(int id) {
            this.id = id;
        }

        /**
         * Builds a new factory object on every call; nothing is cached here. Each factory is given
         * the outer component so it can reach the shared singletons when a worker is created.
         */
        @Override
        public T get() {
            switch (id) {
                case 0:
                    // Unchecked cast to T. It matches because inject(CashbookApp) stores the id-0
                    // provider under the ABSyncWorker key.
                    return (T) new AbSyncWorkerFactory(ApplicationComponent.this);
                case 1:
                    return (T) new BookSyncWorkerFactory(ApplicationComponent.this);
                case 2:
                    return (T) new TransactionSyncWorkerFactory(ApplicationComponent.this);
                default:
                    // Reached only for an id outside 0 to 2.
                    throw new AssertionError(id);
            }
        }
    }

    /**
     * Per retained activity; it has no inputs of its own, so the classes nested in it reach
     * application singletons through ApplicationComponent.this.
     */
    public final class ActivityRetainedComponentImpl extends BaseFragmentComponent {
        /**
         * One RetainedLifecycleImpl per retained component, created on first request.
         */
        public volatile Object lifecycle = new MemoizedSentinel();

        public ActivityRetainedComponentImpl() {}

        @Override
        public ActivityComponentBuilder activityComponentBuilder() {
            // New builder on every call, so each activity gets its own ActivityComponentImpl.
            return new ActivityComponentBuilder();
        }

        @Override
        public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
            // Same double-checked pattern as the application getters, but scoped to this instance,
            // so two retained components never share a lifecycle.
            Object instance = this.lifecycle;
            if (instance instanceof MemoizedSentinel) {
                synchronized (instance) {
                    Object current = this.lifecycle;
                    if (current instanceof MemoizedSentinel) {
                        current = new RetainedLifecycleImpl();
                        MemoizedSentinel.reentrantCheck(this.lifecycle, current);
                        this.lifecycle = current;
                    }
                    instance = current;
                }
            }
            return (ActivityRetainedLifecycle) instance;
        }

        /**
         * One instance per ViewModelComponentBuilder.build. Provider fields and the OTP sender are
         * cached on this instance, while repositories and helpers come from the outer application
         * component.
         */
        public final class ViewModelComponentImpl extends BaseReceiverComponent {
            /**
             * The provider fields are all filled lazily in getHiltViewModelMap and reused on later
             * calls to it.
             */
            public volatile Provider<WebViewModel> webViewModelProvider;
            public volatile Provider<AddTransactionViewModel> addTransactionViewModelProvider;
            public volatile Provider<AlarmViewModel> alarmViewModelProvider;
            public volatile Provider<AppLockViewModel> appLockViewModelProvider;
            public volatile Provider<ChangeBookViewModel> changeBookViewModelProvider;
            public volatile Provider<CreateBookViewModel> createBookViewModelProvider;
            public volatile Provider<DownloadReportViewModel> downloadReportViewModelProvider;
            public volatile Provider<EditBookViewModel> editBookViewModelProvider;
            public volatile Provider<EditProfileViewModel> editProfileViewModelProvider;
            public volatile Provider<EnterCashbookPinViewModel> enterCashbookPinViewModelProvider;
            public volatile Provider<FullScreenAlarmViewModel> fullScreenAlarmViewModelProvider;
            public volatile Provider<HomeContainerViewModel> homeContainerViewModelProvider;
            public volatile Provider<HomeViewModel> homeViewModelProvider;
            public volatile Provider<ImageSelectionFragmentVM> imageSelectionViewModelProvider;
            public volatile Provider<LanguageSelectionViewModel> languageSelectionViewModelProvider;
            public volatile Provider<MainViewModel> mainViewModelProvider;
            public volatile Provider<OTPViewModel> otpViewModelProvider;
            public volatile Provider<PassbookTransactionDetailsViewModel> passbookTransactionDetailsViewModelProvider;
            public volatile Provider<PassbookViewModel> passbookViewModelProvider;
            public volatile Provider<PhoneViewModel> phoneViewModelProvider;
            public volatile Provider<ReportFilterViewModel> reportFilterViewModelProvider;
            public volatile Provider<ReportsViewModel> reportsViewModelProvider;
            public volatile Provider<SettingsViewModel> settingsViewModelProvider;
            public volatile Provider<TransactionDetailsViewModel> transactionDetailsViewModelProvider;
            public volatile Provider<WalkThroughContainerViewModel> walkThroughContainerViewModelProvider;
            public volatile Provider<WalkThroughViewModel> walkThroughViewModelProvider;
            /**
             * Per view model component, so the phone, OTP and PIN view models built from one
             * component share a sender, while different components get different senders over the
             * same FirebaseAuth.
             */
            public volatile Object firebaseOtpSender = new MemoizedSentinel();

            public ViewModelComponentImpl(SavedStateHandle savedStateHandle) {}

            /**
             * Maps 26 view model class names to switching providers, and the number passed to each
             * provider must match the case that builds that class. Example: the
             * LanguageSelectionViewModel entry uses id 13, and case 13 builds it from the user
             * repository, the helper, analytics and the language manager.
             */
            @Override
            public Map<Class<?>, Provider<ViewModel>> getHiltViewModelMap() {
                // Sized for the 26 puts below; the same names must also appear in
                // ActivityComponentImpl.viewModelKeys.
                MapBuilder builder = MapBuilder.newMapBuilder(26);
                Provider addTransaction = this.addTransactionViewModelProvider;
                // The provider is created on the first map build and kept, so later builds hand
                // out the same provider objects; each get on it still builds a new view model.
                if (addTransaction == null) {
                    addTransaction = new ViewModelSwitchingProvider<>(0);
                    this.addTransactionViewModelProvider = addTransaction;
                }
                builder.put("com.taltarix.cashbook.ui.transaction.add.AddTransactionViewModel", addTransaction);
                Provider alarm = alarmViewModelProvider;
                if (alarm == null) {
                    alarm = new ViewModelSwitchingProvider<>(1);
                    alarmViewModelProvider = alarm;
                }
                builder.put("com.taltarix.cashbook.ui.alarm.AlarmViewModel", alarm);
                Provider appLock = this.appLockViewModelProvider;
                if (appLock == null) {
                    appLock = new ViewModelSwitchingProvider<>(2);
                    this.appLockViewModelProvider = appLock;
                }
                builder.put("com.taltarix.cashbook.ui.appLock.AppLockViewModel", appLock);
                Provider changeBook = changeBookViewModelProvider;
                if (changeBook == null) {
                    changeBook = new ViewModelSwitchingProvider<>(3);
                    changeBookViewModelProvider = changeBook;
                }
                builder.put("com.taltarix.cashbook.ui.book.change.ChangeBookViewModel", changeBook);
                Provider createBook = this.createBookViewModelProvider;
                if (createBook == null) {
                    createBook = new ViewModelSwitchingProvider<>(4);
                    this.createBookViewModelProvider = createBook;
                }
                builder.put("com.taltarix.cashbook.ui.book.create.CreateBookViewModel", createBook);
                Provider downloadReport = downloadReportViewModelProvider;
                if (downloadReport == null) {
                    downloadReport = new ViewModelSwitchingProvider<>(5);
                    downloadReportViewModelProvider = downloadReport;
                }
                builder.put("com.taltarix.cashbook.ui.maintabs.reports.downloadReport.DownloadReportViewModel",
                        downloadReport);
                Provider editBook = editBookViewModelProvider;
                if (editBook == null) {
                    editBook = new ViewModelSwitchingProvider<>(6);
                    editBookViewModelProvider = editBook;
                }
                builder.put("com.taltarix.cashbook.ui.book.edit.EditBookViewModel", editBook);
                Provider editProfile = editProfileViewModelProvider;
                if (editProfile == null) {
                    editProfile = new ViewModelSwitchingProvider<>(7);
                    editProfileViewModelProvider = editProfile;
                }
                builder.put("com.taltarix.cashbook.ui.profile.edit.EditProfileViewModel", editProfile);
                Provider enterPin = this.enterCashbookPinViewModelProvider;
                if (enterPin == null) {
                    enterPin = new ViewModelSwitchingProvider<>(8);
                    this.enterCashbookPinViewModelProvider = enterPin;
                }
                builder.put("com.taltarix.cashbook.ui.enterCashbookPin.EnterCashbookPinViewModel", enterPin);
                Provider fullScreenAlarm = fullScreenAlarmViewModelProvider;
                if (fullScreenAlarm == null) {
                    fullScreenAlarm = new ViewModelSwitchingProvider<>(9);
                    fullScreenAlarmViewModelProvider = fullScreenAlarm;
                }
                builder.put("com.taltarix.cashbook.ui.alarm.fullscreen.FullScreenAlarmViewModel", fullScreenAlarm);
                Provider homeContainer = homeContainerViewModelProvider;
                if (homeContainer == null) {
                    homeContainer = new ViewModelSwitchingProvider<>(10);
                    homeContainerViewModelProvider = homeContainer;
                }
                builder.put("com.taltarix.cashbook.ui.maintabs.container.HomeContainerViewModel", homeContainer);
                Provider home = homeViewModelProvider;
                if (home == null) {
                    home = new ViewModelSwitchingProvider<>(11);
                    homeViewModelProvider = home;
                }
                builder.put("com.taltarix.cashbook.ui.maintabs.home.HomeViewModel", home);
                Provider imageSelection = imageSelectionViewModelProvider;
                if (imageSelection == null) {
                    imageSelection = new ViewModelSwitchingProvider<>(12);
                    imageSelectionViewModelProvider = imageSelection;
                }
                builder.put("com.taltarix.cashbook.ui.imageselection.ImageSelectionFragmentVM", imageSelection);
                Provider languageSelection = this.languageSelectionViewModelProvider;
                if (languageSelection == null) {
                    languageSelection = new ViewModelSwitchingProvider<>(13);
                    this.languageSelectionViewModelProvider = languageSelection;
                }
                builder.put("com.taltarix.cashbook.ui.authentication.language.LanguageSelectionViewModel",
                        languageSelection);
                Provider main = this.mainViewModelProvider;
                if (main == null) {
                    main = new ViewModelSwitchingProvider<>(14);
                    this.mainViewModelProvider = main;
                }
                builder.put("com.taltarix.cashbook.ui.main.MainViewModel", main);
                Provider otp = this.otpViewModelProvider;
                if (otp == null) {
                    otp = new ViewModelSwitchingProvider<>(15);
                    this.otpViewModelProvider = otp;
                }
                builder.put("com.taltarix.cashbook.ui.authentication.otp.OTPViewModel", otp);
                Provider passbookDetails = this.passbookTransactionDetailsViewModelProvider;
                if (passbookDetails == null) {
                    passbookDetails = new ViewModelSwitchingProvider<>(16);
                    this.passbookTransactionDetailsViewModelProvider = passbookDetails;
                }
                builder.put("com.taltarix.cashbook.ui.maintabs.passbook.details.PassbookTransactionDetailsViewModel",
                        passbookDetails);
                Provider passbook = passbookViewModelProvider;
                if (passbook == null) {
                    passbook = new ViewModelSwitchingProvider<>(17);
                    passbookViewModelProvider = passbook;
                }
                builder.put("com.taltarix.cashbook.ui.maintabs.passbook.PassbookViewModel", passbook);
                Provider phone = phoneViewModelProvider;
                if (phone == null) {
                    phone = new ViewModelSwitchingProvider<>(18);
                    phoneViewModelProvider = phone;
                }
                builder.put("com.taltarix.cashbook.ui.authentication.phone.PhoneViewModel", phone);
                Provider reportFilter = this.reportFilterViewModelProvider;
                if (reportFilter == null) {
                    reportFilter = new ViewModelSwitchingProvider<>(19);
                    this.reportFilterViewModelProvider = reportFilter;
                }
                builder.put("com.taltarix.cashbook.ui.maintabs.reports.filterReport.ReportFilterViewModel",
                        reportFilter);
                Provider reports = this.reportsViewModelProvider;
                if (reports == null) {
                    reports = new ViewModelSwitchingProvider<>(20);
                    this.reportsViewModelProvider = reports;
                }
                builder.put("com.taltarix.cashbook.ui.maintabs.reports.ReportsViewModel", reports);
                Provider settings = this.settingsViewModelProvider;
                if (settings == null) {
                    settings = new ViewModelSwitchingProvider<>(21);
                    this.settingsViewModelProvider = settings;
                }
                builder.put("com.taltarix.cashbook.ui.settings.SettingsViewModel", settings);
                Provider transactionDetails = this.transactionDetailsViewModelProvider;
                if (transactionDetails == null) {
                    transactionDetails = new ViewModelSwitchingProvider<>(22);
                    this.transactionDetailsViewModelProvider = transactionDetails;
                }
                builder.put("com.taltarix.cashbook.ui.transaction.details.TransactionDetailsViewModel",
                        transactionDetails);
                Provider walkThroughContainer = this.walkThroughContainerViewModelProvider;
                if (walkThroughContainer == null) {
                    walkThroughContainer = new ViewModelSwitchingProvider<>(23);
                    this.walkThroughContainerViewModelProvider = walkThroughContainer;
                }
                builder.put("com.taltarix.cashbook.ui.authentication.walkthrough.WalkThroughContainerViewModel",
                        walkThroughContainer);
                Provider walkThrough = this.walkThroughViewModelProvider;
                if (walkThrough == null) {
                    walkThrough = new ViewModelSwitchingProvider<>(24);
                    this.walkThroughViewModelProvider = walkThrough;
                }
                builder.put("com.taltarix.cashbook.ui.authentication.walkthrough.WalkThroughViewModel", walkThrough);
                Provider web = webViewModelProvider;
                if (web == null) {
                    web = new ViewModelSwitchingProvider<>(25);
                    webViewModelProvider = web;
                }
                builder.put("com.taltarix.cashbook.ui.web.WebViewModel", web);
                // LazyClassKeyMap.of presents the map of name strings as a map keyed by Class.
                return LazyClassKeyMap.of(builder.build());
            }

            @Override
            public Map<Class<?>, Object> getHiltViewModelAssistedMap() {
                // Empty: every view model in this component is built by the switching provider
                // with no runtime arguments.
                return Collections.emptyMap();
            }

            /**
             * Two-level lazy creation. Holding this component's sender lock, it builds the
             * application-wide FirebaseAuth under that field's own lock, then wraps it in a
             * FirebaseOtpSender cached on this component. Locks are taken sender first, then auth.
             */
            public final FirebaseOtpSender getFirebaseOtpSender() {
                Object instance = firebaseOtpSender;
                if (instance instanceof MemoizedSentinel) {
                    synchronized (instance) {
                        Object current = firebaseOtpSender;
                        if (current instanceof MemoizedSentinel) {
                            // FirebaseAuth has no getter, so its double-checked creation is
                            // written out here against the application component's field.
                            ApplicationComponent component = ApplicationComponent.this;
                            Object authInstance = component.firebaseAuth;
                            if (authInstance instanceof MemoizedSentinel) {
                                synchronized (authInstance) {
                                    Object currentAuth = component.firebaseAuth;
                                    if (currentAuth instanceof MemoizedSentinel) {
                                        currentAuth = ApplicationModule_ProvideFirebaseAuthFactory
                                                .provideFirebaseAuth(component.applicationModule);
                                        MemoizedSentinel.reentrantCheck(component.firebaseAuth, currentAuth);
                                        component.firebaseAuth = currentAuth;
                                    }
                                    authInstance = currentAuth;
                                }
                            }
                            FirebaseAuth auth = (FirebaseAuth) authInstance;
                            current = new FirebaseOtpSender(auth);
                            MemoizedSentinel.reentrantCheck(firebaseOtpSender, current);
                            firebaseOtpSender = current;
                        }
                        instance = current;
                    }
                }
                return (FirebaseOtpSender) instance;
            }

            /** Creates the view model selected by {@code id}. */
            public final class ViewModelSwitchingProvider<T> implements Provider<T> {
                /**
                 * Runs from 0 to 25 in the same order as the map entries and viewModelKeys; other
                 * values reach the default branch and throw.
                 */
                public final int id;

                public ViewModelSwitchingProvider(int id) {
                    this.id = id;
                }

                /**
                 * Each call builds a new view model from cached singletons; the view model itself
                 * isn't cached here.
                 */
                @Override
                public T get() {
                    switch (this.id) {
                        // AddTransactionViewModel. The in-app review repository has no getter, so
                        // it's built here on first use and cached on the application component.
                        case 0:
                            {
                                ApplicationComponent component = ApplicationComponent.this;
                                TransactionRepositoryImpl transactionRepository = component.getTransactionRepository();
                                AmountFormatter numberUtils = component.getNumberUtils();
                                SharedPreferencesHelper helper = component.getSharedPreferencesHelper();
                                AnalyticsHelper analytics = component.getAnalyticsHelper();
                                NetworkLiveData networkLiveData = getNetworkLiveData(component);
                                // Double-checked creation of the shared review repository; its DAO
                                // comes through the database chain.
                                Object instance = component.inAppReviewsShowingsRepo;
                                if (instance instanceof MemoizedSentinel) {
                                    synchronized (instance) {
                                        Object current = component.inAppReviewsShowingsRepo;
                                        if (current instanceof MemoizedSentinel) {
                                            InAppReviewShowingsDao dao = component.getInAppReviewShowingsDao();
                                            current = new InAppReviewsShowingsRepoImpl(dao);
                                            MemoizedSentinel.reentrantCheck(component.inAppReviewsShowingsRepo, current);
                                            component.inAppReviewsShowingsRepo = current;
                                        }
                                        instance = current;
                                    }
                                }
                                InAppReviewsShowingsRepoImpl reviewsRepo = (InAppReviewsShowingsRepoImpl) instance;
                                UserRepositoryImpl userRepository = getUserRepository(component);
                                Context context = ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule);
                                return (T) new AddTransactionViewModel(transactionRepository, numberUtils, helper,
                                        analytics, networkLiveData, reviewsRepo, userRepository, context);
                            }
                        // Alarm view models (cases 1 and 9) both use the cached repository from
                        // getAlarmRepository, not a fresh one from getAlarmRepositoryImpl.
                        case 1:
                            {
                                ApplicationComponent component = ApplicationComponent.this;
                                AlarmRepository repository = component.getAlarmRepository();
                                AnalyticsHelper analytics = component.getAnalyticsHelper();
                                return (T) new AlarmViewModel(repository, analytics);
                            }
                        // AppLockViewModel takes the book and user repositories, the helper and
                        // analytics.
                        case 2:
                            {
                                ApplicationComponent component = ApplicationComponent.this;
                                BookRepositoryImpl bookRepository = component.getBookRepository();
                                SharedPreferencesHelper helper = component.getSharedPreferencesHelper();
                                UserRepositoryImpl userRepository = getUserRepository(component);
                                AnalyticsHelper analytics = component.getAnalyticsHelper();
                                return (T) new AppLockViewModel(bookRepository, helper, userRepository, analytics);
                            }
                        // ChangeBookViewModel also receives the application Context, not an
                        // activity context.
                        case 3:
                            {
                                ApplicationComponent component = ApplicationComponent.this;
                                BookRepositoryImpl bookRepository = component.getBookRepository();
                                SharedPreferencesHelper helper = component.getSharedPreferencesHelper();
                                Context context = ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule);
                                return (T) new ChangeBookViewModel(bookRepository, helper, context);
                            }
                        case 4:
                            {
                                ApplicationComponent component = ApplicationComponent.this;
                                BookRepositoryImpl bookRepository = component.getBookRepository();
                                SharedPreferencesHelper helper = component.getSharedPreferencesHelper();
                                AnalyticsHelper analytics = component.getAnalyticsHelper();
                                Context context = ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule);
                                return (T) new CreateBookViewModel(bookRepository, helper, analytics, context);
                            }
                        // DownloadReportViewModel needs no repository besides the user repository.
                        case 5:
                            {
                                ApplicationComponent component = ApplicationComponent.this;
                                SharedPreferencesHelper helper = component.getSharedPreferencesHelper();
                                AnalyticsHelper analytics = component.getAnalyticsHelper();
                                UserRepositoryImpl userRepository = getUserRepository(component);
                                return (T) new DownloadReportViewModel(helper, analytics, userRepository);
                            }
                        case 6:
                            {
                                ApplicationComponent component = ApplicationComponent.this;
                                BookRepositoryImpl bookRepository = component.getBookRepository();
                                SharedPreferencesHelper helper = component.getSharedPreferencesHelper();
                                return (T) new EditBookViewModel(bookRepository, helper);
                            }
                        case 7:
                            {
                                ApplicationComponent component = ApplicationComponent.this;
                                BookRepositoryImpl bookRepository = component.getBookRepository();
                                SharedPreferencesHelper helper = component.getSharedPreferencesHelper();
                                UserRepositoryImpl userRepository = getUserRepository(component);
                                return (T) new EditProfileViewModel(bookRepository, helper, userRepository);
                            }
                        // The PIN view model shares its FirebaseOtpSender with the phone and OTP
                        // view models built from this same component.
                        case 8:
                            {
                                ApplicationComponent component = ApplicationComponent.this;
                                BookRepositoryImpl bookRepository = component.getBookRepository();
                                UserRepositoryImpl userRepository = getUserRepository(component);
                                FirebaseOtpSender otpSender = ViewModelComponentImpl.this.getFirebaseOtpSender();
                                SharedPreferencesHelper helper = component.getSharedPreferencesHelper();
                                AnalyticsHelper analytics = component.getAnalyticsHelper();
                                return (T) new EnterCashbookPinViewModel(bookRepository, userRepository, otpSender,
                                        helper, analytics);
                            }
                        case 9:
                            {
                                ApplicationComponent component = ApplicationComponent.this;
                                AlarmRepository repository = component.getAlarmRepository();
                                AnalyticsHelper analytics = component.getAnalyticsHelper();
                                return (T) new FullScreenAlarmViewModel(repository, analytics);
                            }
                        // Takes seven dependencies; on a fresh graph the book repository call
                        // alone builds the DAO, preferences, sync and network chains before the
                        // rest.
                        case 10:
                            {
                                ApplicationComponent component = ApplicationComponent.this;
                                BookRepositoryImpl bookRepository = component.getBookRepository();
                                SharedPreferencesHelper helper = component.getSharedPreferencesHelper();
                                AnalyticsHelper analytics = component.getAnalyticsHelper();
                                UserRepositoryImpl userRepository = getUserRepository(component);
                                ABRepositoryImpl abRepository = component.getAbRepository();
                                SyncWorkManager manager = component.getSyncWorkManager();
                                PassbookConfig config = component.getPassbookConfig();
                                return (T) new HomeContainerViewModel(bookRepository, helper, analytics,
                                        userRepository, abRepository, manager, config);
                            }
                        // HomeViewModel takes the cached alarm repository as its last argument,
                        // alongside the sync manager.
                        case 11:
                            {
                                ApplicationComponent component = ApplicationComponent.this;
                                TransactionRepositoryImpl transactionRepository = component.getTransactionRepository();
                                SharedPreferencesHelper helper = component.getSharedPreferencesHelper();
                                AmountFormatter numberUtils = component.getNumberUtils();
                                AnalyticsHelper analytics = component.getAnalyticsHelper();
                                SyncWorkManager manager = component.getSyncWorkManager();
                                AlarmRepository repository = component.getAlarmRepository();
                                return (T) new HomeViewModel(transactionRepository, helper, numberUtils, analytics,
                                        manager, repository);
                            }
                        // ImageSelectionFragmentVM needs only the user repository.
                        case 12:
                            {
                                UserRepositoryImpl userRepository = getUserRepository(ApplicationComponent.this);
                                return (T) new ImageSelectionFragmentVM(userRepository);
                            }
                        // LanguageManager has no getter, so it's built here on first use from the
                        // application Context and cached on the application component.
                        case 13:
                            {
                                ApplicationComponent component = ApplicationComponent.this;
                                UserRepositoryImpl userRepository = getUserRepository(component);
                                SharedPreferencesHelper helper = component.getSharedPreferencesHelper();
                                AnalyticsHelper analytics = component.getAnalyticsHelper();
                                Object instance = component.languageManager;
                                if (instance instanceof MemoizedSentinel) {
                                    synchronized (instance) {
                                        Object current = component.languageManager;
                                        if (current instanceof MemoizedSentinel) {
                                            Context context = ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule);
                                            current = new LanguageManager(context);
                                            MemoizedSentinel.reentrantCheck(component.languageManager, current);
                                            component.languageManager = current;
                                        }
                                        instance = current;
                                    }
                                }
                                LanguageManager languageManager = (LanguageManager) instance;
                                return (T) new LanguageSelectionViewModel(userRepository, helper, analytics,
                                        languageManager);
                            }
                        // MainViewModel receives WorkManager directly as well as inside
                        // SyncWorkManager; both refer to the same cached object.
                        case 14:
                            {
                                ApplicationComponent component = ApplicationComponent.this;
                                UserRepositoryImpl userRepository = getUserRepository(component);
                                BookRepositoryImpl bookRepository = component.getBookRepository();
                                SyncWorkManager manager = component.getSyncWorkManager();
                                SharedPreferencesHelper helper = component.getSharedPreferencesHelper();
                                TransactionRepositoryImpl transactionRepository = component.getTransactionRepository();
                                AnalyticsHelper analytics = component.getAnalyticsHelper();
                                NetworkLiveData networkLiveData = getNetworkLiveData(component);
                                WorkManager workManager = component.getWorkManager();
                                return (T) new MainViewModel(userRepository, bookRepository, manager, helper,
                                        transactionRepository, analytics, networkLiveData, workManager);
                            }
                        // Shares the component's FirebaseOtpSender with cases 8 and 18.
                        case 15:
                            {
                                ApplicationComponent component = ApplicationComponent.this;
                                UserRepositoryImpl userRepository = getUserRepository(component);
                                FirebaseOtpSender otpSender = ViewModelComponentImpl.this.getFirebaseOtpSender();
                                SharedPreferencesHelper helper = component.getSharedPreferencesHelper();
                                return (T) new OTPViewModel(userRepository, otpSender, helper);
                            }
                        // Passbook details take the cached passbook repository built through the
                        // static getter.
                        case 16:
                            {
                                ApplicationComponent component = ApplicationComponent.this;
                                TransactionRepositoryImpl transactionRepository = component.getTransactionRepository();
                                PassbookRepositoryImpl passbookRepository = getPassbookRepository(component);
                                SharedPreferencesHelper helper = component.getSharedPreferencesHelper();
                                return (T) new PassbookTransactionDetailsViewModel(transactionRepository,
                                        passbookRepository, helper);
                            }
                        // PassbookViewModel takes seven dependencies, including the passbook
                        // config built from raw SharedPreferences.
                        case 17:
                            {
                                ApplicationComponent component = ApplicationComponent.this;
                                PassbookConfig config = component.getPassbookConfig();
                                AnalyticsHelper analytics = component.getAnalyticsHelper();
                                AmountFormatter numberUtils = component.getNumberUtils();
                                TransactionRepositoryImpl transactionRepository = component.getTransactionRepository();
                                PassbookRepositoryImpl passbookRepository = getPassbookRepository(component);
                                SharedPreferencesHelper helper = component.getSharedPreferencesHelper();
                                UserRepositoryImpl userRepository = getUserRepository(component);
                                return (T) new PassbookViewModel(config, analytics, numberUtils, transactionRepository,
                                        passbookRepository, helper, userRepository);
                            }
                        case 18:
                            {
                                ApplicationComponent component = ApplicationComponent.this;
                                UserRepositoryImpl userRepository = getUserRepository(component);
                                FirebaseOtpSender otpSender = ViewModelComponentImpl.this.getFirebaseOtpSender();
                                SharedPreferencesHelper helper = component.getSharedPreferencesHelper();
                                return (T) new PhoneViewModel(userRepository, otpSender, helper);
                            }
                        // The only view model here built with no dependencies.
                        case 19:
                            return (T) new ReportFilterViewModel();
                        case 20:
                            {
                                ApplicationComponent component = ApplicationComponent.this;
                                BookRepositoryImpl bookRepository = component.getBookRepository();
                                TransactionRepositoryImpl transactionRepository = component.getTransactionRepository();
                                SharedPreferencesHelper helper = component.getSharedPreferencesHelper();
                                AnalyticsHelper analytics = component.getAnalyticsHelper();
                                AmountFormatter numberUtils = component.getNumberUtils();
                                Context context = ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule);
                                UserRepositoryImpl userRepository = getUserRepository(component);
                                return (T) new ReportsViewModel(bookRepository, transactionRepository, helper,
                                        analytics, numberUtils, context, userRepository);
                            }
                        // WhatsAppHelper has no getter, so it's created here on first use through
                        // the module factory and cached on the application component.
                        case 21:
                            {
                                ApplicationComponent component = ApplicationComponent.this;
                                Object instance = component.whatsAppHelper;
                                if (instance instanceof MemoizedSentinel) {
                                    synchronized (instance) {
                                        Object current = component.whatsAppHelper;
                                        if (current instanceof MemoizedSentinel) {
                                            current = ApplicationModule_ProvideWhatsAppUtilsFactory.provideWhatsAppUtils(
                                                    component.applicationModule,
                                                    ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule));
                                            MemoizedSentinel.reentrantCheck(component.whatsAppHelper, current);
                                            component.whatsAppHelper = current;
                                        }
                                        instance = current;
                                    }
                                }
                                WhatsAppHelper whatsAppHelper = (WhatsAppHelper) instance;
                                UserRepositoryImpl userRepository = getUserRepository(component);
                                BookRepositoryImpl bookRepository = component.getBookRepository();
                                SharedPreferencesHelper helper = component.getSharedPreferencesHelper();
                                AnalyticsHelper analytics = component.getAnalyticsHelper();
                                ABRepositoryImpl abRepository = component.getAbRepository();
                                PassbookConfig config = component.getPassbookConfig();
                                Context context = ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule);
                                return (T) new SettingsViewModel(whatsAppHelper, userRepository, bookRepository,
                                        helper, analytics, abRepository, config, context);
                            }
                        // TransactionDetailsViewModel uses the same formatter and repository as
                        // the add-transaction path.
                        case 22:
                            {
                                ApplicationComponent component = ApplicationComponent.this;
                                TransactionRepositoryImpl transactionRepository = component.getTransactionRepository();
                                AmountFormatter numberUtils = component.getNumberUtils();
                                SharedPreferencesHelper helper = component.getSharedPreferencesHelper();
                                AnalyticsHelper analytics = component.getAnalyticsHelper();
                                return (T) new TransactionDetailsViewModel(transactionRepository, numberUtils, helper,
                                        analytics);
                            }
                        // WalkThroughContainerViewModel also takes the sync manager.
                        case 23:
                            {
                                ApplicationComponent component = ApplicationComponent.this;
                                SharedPreferencesHelper helper = component.getSharedPreferencesHelper();
                                UserRepositoryImpl userRepository = getUserRepository(component);
                                AnalyticsHelper analytics = component.getAnalyticsHelper();
                                SyncWorkManager manager = component.getSyncWorkManager();
                                return (T) new WalkThroughContainerViewModel(helper, userRepository, analytics,
                                        manager);
                            }
                        // WalkThroughViewModel needs only the preferences helper.
                        case 24:
                            {
                                SharedPreferencesHelper helper = ApplicationComponent.this.getSharedPreferencesHelper();
                                return (T) new WalkThroughViewModel(helper);
                            }
                        // WebViewModel shares the cached NetworkLiveData with the add-transaction
                        // and main view models.
                        case 25:
                            {
                                ApplicationComponent component = ApplicationComponent.this;
                                SharedPreferencesHelper helper = component.getSharedPreferencesHelper();
                                AnalyticsHelper analytics = component.getAnalyticsHelper();
                                NetworkLiveData networkLiveData = getNetworkLiveData(component);
                                UserRepositoryImpl userRepository = getUserRepository(component);
                                return (T) new WebViewModel(helper, analytics, networkLiveData, userRepository);
                            }
                        // Reached only for an id outside 0 to 25.
                        default:
                            throw new AssertionError(this.id);
                    }
                }
            }
        }

        public final class ViewModelComponentBuilder implements dagger.hilt.android.internal.builders.ViewModelComponentBuilder {
            /**
             * Holds the handle until build; it stays null if savedStateHandle is never called.
             */
            public SavedStateHandle savedStateHandle;

            public ViewModelComponentBuilder() {}

            @Override
            public ViewModelComponentBuilder savedStateHandle(SavedStateHandle handle) {
                savedStateHandle = handle;
                return this;
            }

            @Override
            public ViewModelComponentBuilder viewModelLifecycle(ViewModelLifecycle lifecycle) {
                return this;
            }

            @Override
            public ViewModelComponentImpl build() {
                return new ViewModelComponentImpl(savedStateHandle);
            }
        }

        public final class ActivityComponentImpl extends BaseActivityComponent {
            /**
             * The activity given to ActivityComponentBuilder, possibly null if it was never set.
             */
            public final Activity activity;

            public ActivityComponentImpl(Activity activity) {
                this.activity = activity;
            }

            @Override
            public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
                Map<String, Boolean> keys = new HashMap<>();
                for (String key : viewModelKeys()) {
                    keys.put(key, true);
                }
                return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(LazyClassKeyMap.of(keys),
                        new ViewModelComponentBuilder());
            }

            @Override
            public FragmentComponentBuilder fragmentComponentBuilder() {
                return new FragmentComponentBuilder();
            }

            /**
             * Collects the same 26 names used as keys in getHiltViewModelMap. With 26 entries the
             * last branch runs, giving an unmodifiable copy in a HashSet in which duplicates would
             * collapse.
             */
            public Set<String> viewModelKeys() {
                List<String> list = new ArrayList<>(26);
                list.add("com.taltarix.cashbook.ui.transaction.add.AddTransactionViewModel");
                list.add("com.taltarix.cashbook.ui.alarm.AlarmViewModel");
                list.add("com.taltarix.cashbook.ui.appLock.AppLockViewModel");
                list.add("com.taltarix.cashbook.ui.book.change.ChangeBookViewModel");
                list.add("com.taltarix.cashbook.ui.book.create.CreateBookViewModel");
                list.add("com.taltarix.cashbook.ui.maintabs.reports.downloadReport.DownloadReportViewModel");
                list.add("com.taltarix.cashbook.ui.book.edit.EditBookViewModel");
                list.add("com.taltarix.cashbook.ui.profile.edit.EditProfileViewModel");
                list.add("com.taltarix.cashbook.ui.enterCashbookPin.EnterCashbookPinViewModel");
                list.add("com.taltarix.cashbook.ui.alarm.fullscreen.FullScreenAlarmViewModel");
                list.add("com.taltarix.cashbook.ui.maintabs.container.HomeContainerViewModel");
                list.add("com.taltarix.cashbook.ui.maintabs.home.HomeViewModel");
                list.add("com.taltarix.cashbook.ui.imageselection.ImageSelectionFragmentVM");
                list.add("com.taltarix.cashbook.ui.authentication.language.LanguageSelectionViewModel");
                list.add("com.taltarix.cashbook.ui.main.MainViewModel");
                list.add("com.taltarix.cashbook.ui.authentication.otp.OTPViewModel");
                list.add("com.taltarix.cashbook.ui.maintabs.passbook.details.PassbookTransactionDetailsViewModel");
                list.add("com.taltarix.cashbook.ui.maintabs.passbook.PassbookViewModel");
                list.add("com.taltarix.cashbook.ui.authentication.phone.PhoneViewModel");
                list.add("com.taltarix.cashbook.ui.maintabs.reports.filterReport.ReportFilterViewModel");
                list.add("com.taltarix.cashbook.ui.maintabs.reports.ReportsViewModel");
                list.add("com.taltarix.cashbook.ui.settings.SettingsViewModel");
                list.add("com.taltarix.cashbook.ui.transaction.details.TransactionDetailsViewModel");
                list.add("com.taltarix.cashbook.ui.authentication.walkthrough.WalkThroughContainerViewModel");
                list.add("com.taltarix.cashbook.ui.authentication.walkthrough.WalkThroughViewModel");
                list.add("com.taltarix.cashbook.ui.web.WebViewModel");
                // The empty and singleton branches apply only to lists of zero or one name.
                return list.isEmpty() ? Collections.emptySet()
                        : list.size() == 1 ? Collections.singleton(list.get(0))
                        : Collections.unmodifiableSet(new HashSet<>(list));
            }

            @Override
            public void inject(MainActivity activity) {}

            @Override
            public void inject(FullScreenAlarmActivity activity) {}

            /**
             * Per fragment component; its four Object fields cache services for that component
             * only, while imageProcessor lives on the application component.
             */
            public final class FragmentComponentImpl extends BaseViewComponent {
                /**
                 * Built only inside getSmsRetrieverService.
                 */
                public volatile Object smsOtpReceiver = new MemoizedSentinel();
                public volatile Object smsRetrieverService = new MemoizedSentinel();
                /**
                 * Holds a ContextHolder and is filled only by inject(PhoneFragment).
                 */
                public volatile Object truecallerService = new MemoizedSentinel();
                /**
                 * Caches the TruecallerServiceImpl returned by getContextHolder.
                 */
                public volatile Object contextHolder = new MemoizedSentinel();
                public final Fragment fragment;

                public FragmentComponentImpl(Fragment fragment) {
                    this.fragment = fragment;
                }

                @Override
                public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
                    return ActivityComponentImpl.this.getHiltInternalFactoryFactory();
                }

                @Override
                public void inject(ImageSelectionFragment fragment) {
                    // ImageProcessor has no getter; it's built here on first use from the
                    // application Context and the shared ImageUtils.
                    ApplicationComponent component = ApplicationComponent.this;
                    Object instance = component.imageProcessor;
                    if (instance instanceof MemoizedSentinel) {
                        synchronized (instance) {
                            Object current = component.imageProcessor;
                            if (current instanceof MemoizedSentinel) {
                                current = new ImageProcessor(ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule),
                                        component.getImageUtils());
                                MemoizedSentinel.reentrantCheck(component.imageProcessor, current);
                                component.imageProcessor = current;
                            }
                            instance = current;
                        }
                    }
                    fragment.imageProcessor = (ImageProcessor) instance;
                }

                @Override
                public void inject(PhoneFragment fragment) {
                    Object instance = truecallerService;
                    if (instance instanceof MemoizedSentinel) {
                        synchronized (instance) {
                            Object current = truecallerService;
                            if (current instanceof MemoizedSentinel) {
                                current = new ContextHolder(
                                        ApplicationContextModule_ProvideContextFactory.provideContext(ApplicationComponent.this.applicationContextModule),
                                        ApplicationComponent.this.getSharedPreferencesHelper());
                                MemoizedSentinel.reentrantCheck(truecallerService, current);
                                truecallerService = current;
                            }
                            instance = current;
                        }
                    }
                    fragment.phoneHintService = (ContextHolder) instance;
                    fragment.truecallerService = getContextHolder();
                    fragment.smsRetrieverService = getSmsRetrieverService();
                }

                @Override
                public void inject(WalkThroughContainerFragment fragment) {
                    fragment.truecallerService = getContextHolder();
                }

                @Override
                public void inject(OTPFragment fragment) {
                    fragment.smsRetrieverService = getSmsRetrieverService();
                }

                /**
                 * Nested lazy creation: holding the service's lock, it builds the SmsOtpReceiver
                 * under that field's own lock, then builds the service from the application
                 * Context and that receiver. Both stay cached for this fragment component.
                 */
                public final CSmsRetrieverService getSmsRetrieverService() {
                    Object instance = this.smsRetrieverService;
                    if (instance instanceof MemoizedSentinel) {
                        synchronized (instance) {
                            Object current = this.smsRetrieverService;
                            if (current instanceof MemoizedSentinel) {
                                Context context = ApplicationContextModule_ProvideContextFactory.provideContext(ApplicationComponent.this.applicationContextModule);
                                Object receiverInstance = smsOtpReceiver;
                                if (receiverInstance instanceof MemoizedSentinel) {
                                    synchronized (receiverInstance) {
                                        Object currentReceiver = smsOtpReceiver;
                                        if (currentReceiver instanceof MemoizedSentinel) {
                                            currentReceiver = new SmsOtpReceiver();
                                            MemoizedSentinel.reentrantCheck(smsOtpReceiver, currentReceiver);
                                            smsOtpReceiver = currentReceiver;
                                        }
                                        receiverInstance = currentReceiver;
                                    }
                                }
                                SmsOtpReceiver receiver = (SmsOtpReceiver) receiverInstance;
                                current = new CSmsRetrieverService(context, receiver);
                                MemoizedSentinel.reentrantCheck(this.smsRetrieverService, current);
                                this.smsRetrieverService = current;
                            }
                            instance = current;
                        }
                    }
                    return (CSmsRetrieverService) instance;
                }

                /**
                 * Builds a TruecallerServiceImpl from the application Context and the shared
                 * preferences helper on first call and returns that same object afterwards.
                 */
                public final TruecallerServiceImpl getContextHolder() {
                    Object instance = this.contextHolder;
                    if (instance instanceof MemoizedSentinel) {
                        synchronized (instance) {
                            Object current = this.contextHolder;
                            if (current instanceof MemoizedSentinel) {
                                current = new TruecallerServiceImpl(
                                        ApplicationContextModule_ProvideContextFactory.provideContext(ApplicationComponent.this.applicationContextModule),
                                        ApplicationComponent.this.getSharedPreferencesHelper());
                                MemoizedSentinel.reentrantCheck(this.contextHolder, current);
                                this.contextHolder = current;
                            }
                            instance = current;
                        }
                    }
                    return (TruecallerServiceImpl) instance;
                }

                @Override
                public void injectHomeFragment(HomeFragment fragment) {}

                @Override
                public void injectImageViewer(FragmentImageViewer viewer) {}

                @Override
                public void injectFragmentBase(DownloadReportFragment fragment) {}

                @Override
                public void inject(CreateBookFragment fragment) {}

                @Override
                public void inject(LanguageSelectionFragment fragment) {}

                @Override
                public void injectHomeContainer(HomeContainerFragment fragment) {}

                @Override
                public void inject(BaseFragment fragment) {}

                @Override
                public void injectTransactionDetails(TransactionDetailsFragment fragment) {}

                @Override
                public void inject(ChangeBookFragment fragment) {}

                @Override
                public void inject(WalkThroughFragment fragment) {}

                @Override
                public void inject(PassbookDetailsFragment fragment) {}

                @Override
                public void injectAddTransaction(AddTransactionFragment fragment) {}

                @Override
                public void injectEditProfileFragment(EditProfileFragment fragment) {}

                @Override
                public void inject(BookNameEditFragment fragment) {}

                @Override
                public void injectShareable(ReportFilterFragment fragment) {}

                @Override
                public void inject(PassbookFragment fragment) {}
            }

            public final class FragmentComponentBuilder implements dagger.hilt.android.internal.builders.FragmentComponentBuilder {
                /**
                 * Holds the fragment until build; build passes null if fragment was never called.
                 */
                public Fragment fragment;

                public FragmentComponentBuilder() {}

                @Override
                public FragmentComponentBuilder fragment(Fragment fragment) {
                    this.fragment = fragment;
                    return this;
                }

                @Override
                public FragmentComponentImpl build() {
                    return new FragmentComponentImpl(fragment);
                }
            }
        }

        public final class ActivityComponentBuilder implements dagger.hilt.android.internal.builders.ActivityComponentBuilder {
            /**
             * Holds the activity until build; build passes null if activity was never called.
             */
            public Activity activity;

            public ActivityComponentBuilder() {}

            @Override
            public ActivityComponentBuilder activity(Activity activity) {
                this.activity = activity;
                return this;
            }

            @Override
            public ActivityComponentImpl build() {
                return new ActivityComponentImpl(activity);
            }
        }
    }

    public final class ActivityRetainedComponentBuilder implements dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder {
        public ActivityRetainedComponentBuilder() {}

        @Override
        public ActivityRetainedComponentBuilder savedStateHandleHolder(SavedStateHandleHolder holder) {
            return this;
        }

        @Override
        public ActivityRetainedComponentImpl build() {
            return new ActivityRetainedComponentImpl();
        }
    }
}
