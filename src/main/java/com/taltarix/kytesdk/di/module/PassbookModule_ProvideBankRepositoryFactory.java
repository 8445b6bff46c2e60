/*
 * Supplies a BankRepository that PassbookModule assembles from five collaborators: the template,
 * transaction and group DAOs, the remote PassbookService and PassbookConfig. Each collaborator
 * comes from its own Provider held in a field. get() resolves all five before delegating to the
 * static provideBankRepository, which rejects a null result. The static helper can also be called
 * directly with objects already in hand.
 */
package com.taltarix.kytesdk.di.module;

import com.taltarix.kytesdk.data.db.dao.GroupDao;
import com.taltarix.kytesdk.data.db.dao.TemplateDao;
import com.taltarix.kytesdk.data.db.dao.TransactionDao;
import com.taltarix.kytesdk.data.local.pref.PassbookConfig;
import com.taltarix.kytesdk.data.remote.PassbookService;
import com.taltarix.kytesdk.domain.repository.BankRepository;

import java.util.Objects;

import javax.inject.Provider;

public final class PassbookModule_ProvideBankRepositoryFactory implements Provider {
  private final PassbookModule module;

  private final Provider<TemplateDao> templateDaoProvider;

  private final Provider<TransactionDao> transactionDaoProvider;

  private final Provider<GroupDao> groupDaoProvider;

  private final Provider<PassbookService> passbookServiceProvider;

  private final Provider<PassbookConfig> passbookConfigProvider;

  public PassbookModule_ProvideBankRepositoryFactory(PassbookModule module,
      Provider<TemplateDao> templateDaoProvider, Provider<TransactionDao> transactionDaoProvider,
      Provider<GroupDao> groupDaoProvider, Provider<PassbookService> passbookServiceProvider,
      Provider<PassbookConfig> passbookConfigProvider) {
    this.module = module;
    this.templateDaoProvider = templateDaoProvider;
    this.transactionDaoProvider = transactionDaoProvider;
    this.groupDaoProvider = groupDaoProvider;
    this.passbookServiceProvider = passbookServiceProvider;
    this.passbookConfigProvider = passbookConfigProvider;
  }

  @Override
  public BankRepository get() {
    // Arguments are evaluated left to right, so the providers are queried in the order template,
    // transaction, group, service, config; if one throws, the later ones are never asked and no
    // repository is built.
    return provideBankRepository(module, templateDaoProvider.get(), transactionDaoProvider.get(), groupDaoProvider.get(), passbookServiceProvider.get(), passbookConfigProvider.get());
  }

  public static PassbookModule_ProvideBankRepositoryFactory create(PassbookModule module,
      Provider<TemplateDao> templateDaoProvider, Provider<TransactionDao> transactionDaoProvider,
      Provider<GroupDao> groupDaoProvider, Provider<PassbookService> passbookServiceProvider,
      Provider<PassbookConfig> passbookConfigProvider) {
    return new PassbookModule_ProvideBankRepositoryFactory(module, templateDaoProvider, transactionDaoProvider, groupDaoProvider, passbookServiceProvider, passbookConfigProvider);
  }

  /**
   * The parameter order must match PassbookModule.provideBankRepository exactly, since values are
   * passed through by position; a null return raises NullPointerException with the fixed message.
   */
  public static BankRepository provideBankRepository(PassbookModule instance,
      TemplateDao templateDao, TransactionDao transactionDao, GroupDao groupDao,
      PassbookService passbookService, PassbookConfig passbookConfig) {
    return Objects.requireNonNull(instance.provideBankRepository(templateDao, transactionDao, groupDao, passbookService, passbookConfig), "Cannot return null from a non-@Nullable @Provides method");
  }
}
