/*
 * Wires the passbook objects from a Context and SharedPreferences that must both be given to the
 * Builder. initialize creates the only cached providers, for the database, the remote service and
 * the connectivity manager, so each of these is built at most once per component. Every other
 * dependency, such as the DAOs, config, repositories, processor and manager, is rebuilt through
 * the module's factory methods on every call. The two inject methods fill the fields of a
 * BankTransactionSyncer or a PassbookEngine.
 */
package com.taltarix.kytesdk.di.component;

import android.content.ContentResolver;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;

import com.taltarix.kytesdk.data.db.PassbookDatabase;
import com.taltarix.kytesdk.data.db.dao.GroupDao;
import com.taltarix.kytesdk.data.db.dao.TemplateDao;
import com.taltarix.kytesdk.data.db.dao.TransactionDao;
import com.taltarix.kytesdk.data.local.pref.PassbookConfig;
import com.taltarix.kytesdk.data.remote.PassbookService;
import com.taltarix.kytesdk.data.repository.BankTransactionSyncer;
import com.taltarix.kytesdk.data.repository.BankTransactionSyncer_MembersInjector;
import com.taltarix.kytesdk.di.module.PassbookModule;
import com.taltarix.kytesdk.di.module.PassbookModule_ProvideBankProcessorFactory;
import com.taltarix.kytesdk.di.module.PassbookModule_ProvideBankRepositoryFactory;
import com.taltarix.kytesdk.di.module.PassbookModule_ProvideConnectivityManagerFactory;
import com.taltarix.kytesdk.di.module.PassbookModule_ProvideContentResolverFactory;
import com.taltarix.kytesdk.di.module.PassbookModule_ProvideGroupDaoFactory;
import com.taltarix.kytesdk.di.module.PassbookModule_ProvidePassbookConfigFactory;
import com.taltarix.kytesdk.di.module.PassbookModule_ProvidePassbookDatabaseFactory;
import com.taltarix.kytesdk.di.module.PassbookModule_ProvidePassbookRepositoryFactory;
import com.taltarix.kytesdk.di.module.PassbookModule_ProvidePassbookServiceFactory;
import com.taltarix.kytesdk.di.module.PassbookModule_ProvidePassbookTypeHandlerFactory;
import com.taltarix.kytesdk.di.module.PassbookModule_ProvideTemplateDaoFactory;
import com.taltarix.kytesdk.di.module.PassbookModule_ProvideTransactionDaoFactory;
import com.taltarix.kytesdk.domain.PassbookEngine;
import com.taltarix.kytesdk.domain.PassbookEngine_MembersInjector;
import com.taltarix.kytesdk.domain.PassbookManager;
import com.taltarix.kytesdk.domain.processor.BankProcessor;
import com.taltarix.kytesdk.domain.repository.BankRepository;
import com.taltarix.kytesdk.domain.repository.PassbookRepository;
import com.taltarix.kytesdk.model.Message;
import com.taltarix.kytesdk.model.PassbookItem;
import com.taltarix.kytesdk.model.Transaction;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;

import java.util.Objects;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class DaggerPassbookComponent implements PassbookComponent {
  private final DaggerPassbookComponent passbookComponent = this;

  private Provider<Context> contextProvider;

  private Provider<ConnectivityManager> provideConnectivityManagerProvider;

  private Provider<PassbookService> providePassbookServiceProvider;

  private Provider<PassbookDatabase> providePassbookDatabaseProvider;

  /**
   * The single module instance created in Builder.build; every factory call passes it so the
   * module's provide methods run on one object.
   */
  private final PassbookModule passbookModule;

  private final Context context;

  private DaggerPassbookComponent(PassbookModule passbookModule, Context context,
      SharedPreferences sharedPreferences) {
    this.passbookModule = passbookModule;
    this.context = context;
    // Must be assigned before any helper runs, because passbookConfig reads this field on each
    // call.
    this.sharedPreferences=sharedPreferences;
    // Provider fields stay null until initialize runs, so no helper that calls get() may run
    // before this line; the constructor is the only caller.
    initialize(passbookModule, context, sharedPreferences);
  }

  public static PassbookComponent.PassbookComponentBuilder builder() {
    return new Builder();
  }

  private BankProcessor<Message, Transaction> bankProcessorOfMessageAndTransaction() {
    // Builds a new BankRepository, with new DAOs and config, each time it is called.
    return PassbookModule_ProvideBankProcessorFactory.provideBankProcessor(passbookModule, bankRepository());
  }

  private PassbookConfig passbookConfig() {
    return PassbookModule_ProvidePassbookConfigFactory.providePassbookConfig(passbookModule, sharedPreferences);
  }

  private PassbookManager<Message, ? extends PassbookItem> passbookManagerOfMessageAnd() {
    return PassbookModule_ProvidePassbookTypeHandlerFactory.providePassbookTypeHandler(passbookModule, bankProcessorOfMessageAndTransaction());
  }

  private BankRepository bankRepository() {
    // The DAOs all come from the one cached database and the service from its cached provider,
    // while the config is rebuilt from sharedPreferences on each call.
    return PassbookModule_ProvideBankRepositoryFactory.provideBankRepository(passbookModule, templateDao(), transactionDao(), groupDao(), providePassbookServiceProvider.get(), passbookConfig());
  }

  private TemplateDao templateDao() {
    return PassbookModule_ProvideTemplateDaoFactory.provideTemplateDao(passbookModule, providePassbookDatabaseProvider.get());
  }

  private TransactionDao transactionDao() {
    return PassbookModule_ProvideTransactionDaoFactory.provideTransactionDao(passbookModule, providePassbookDatabaseProvider.get());
  }

  private GroupDao groupDao() {
    return PassbookModule_ProvideGroupDaoFactory.provideGroupDao(passbookModule, providePassbookDatabaseProvider.get());
  }

  private ContentResolver contentResolver() {
    return PassbookModule_ProvideContentResolverFactory.provideContentResolver(passbookModule, context);
  }

  private PassbookRepository passbookRepository() {
    // Builds a PassbookRepository from the same cached database and service that the
    // BankRepository uses, but with its own DAO and ContentResolver objects.
    return PassbookModule_ProvidePassbookRepositoryFactory.providePassbookRepository(passbookModule, contentResolver(), groupDao(), templateDao(), transactionDao(), providePassbookServiceProvider.get());
  }

  private void initialize(final PassbookModule passbookModule, final Context context,
      final SharedPreferences sharedPreferences) {
    // Wraps the given Context so module factories that take a Provider<Context> always receive
    // this same instance.
    this.contextProvider = InstanceFactory.create(context);
    // DoubleCheck memoises the factory: the first get() calls the module, and later calls, from
    // any thread, return that same database.
    this.providePassbookDatabaseProvider = DoubleCheck.provider(PassbookModule_ProvidePassbookDatabaseFactory.create(passbookModule, contextProvider));
    this.providePassbookServiceProvider = DoubleCheck.provider(PassbookModule_ProvidePassbookServiceFactory.create(passbookModule));
    this.provideConnectivityManagerProvider = DoubleCheck.provider(PassbookModule_ProvideConnectivityManagerFactory.create(passbookModule, contextProvider));
  }

  @Override
  public void inject(BankTransactionSyncer transactionSyncer) {
    injectBankTransactionSyncer(transactionSyncer);
  }

  @Override
  public void inject(PassbookEngine passbookEngine) {
    injectPassbookEngine(passbookEngine);
  }

  /**
   * Each inject call gives the syncer a newly built BankRepository.
   */
  private BankTransactionSyncer injectBankTransactionSyncer(BankTransactionSyncer instance) {
    BankTransactionSyncer_MembersInjector.injectBankRepository(instance, bankRepository());
    return instance;
  }

  private PassbookEngine injectPassbookEngine(PassbookEngine instance) {
    PassbookEngine_MembersInjector.injectPassbookRepository(instance, passbookRepository());
    PassbookEngine_MembersInjector.injectConnectivityManager(instance, provideConnectivityManagerProvider.get());
    // The manager's processor builds its own BankRepository, separate from the one any
    // BankTransactionSyncer receives.
    PassbookEngine_MembersInjector.injectPassbookManager(instance, passbookManagerOfMessageAnd());
    return instance;
  }

  private final SharedPreferences sharedPreferences;

  /**
   * Both setters must be called before build; null arguments fail in the setter, and a missing
   * value fails in build.
   */
  public static final class Builder implements PassbookComponent.PassbookComponentBuilder {
    private Context context;
    private SharedPreferences sharedPreferences;

    private Builder() {
    }

    @Override
    public Builder context(Context context) {
      // Rejects null at once with NullPointerException, so build never sees a null it was
      // explicitly given.
      this.context = Objects.requireNonNull(context);
      return this;
    }
    @Override
    public Builder sharedPreferences(SharedPreferences sharedPreferences) {
      this.sharedPreferences= Objects.requireNonNull(sharedPreferences);
      return this;
    }

    @Override
    public PassbookComponent build() {
      // Throws IllegalStateException naming the missing type if a setter was never called.
      Preconditions.checkBuilderRequirement(context, Context.class);
      Preconditions.checkBuilderRequirement(sharedPreferences, SharedPreferences.class);
      // A new module is created on each build, so two components share none of their cached
      // database, service or connectivity objects.
      return new DaggerPassbookComponent(new PassbookModule(), context,sharedPreferences);
    }
  }
}
