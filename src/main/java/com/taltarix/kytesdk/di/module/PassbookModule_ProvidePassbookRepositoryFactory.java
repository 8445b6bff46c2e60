/*
 * Supplies the PassbookRepository that PassbookModule builds from a ContentResolver, the group,
 * template and transaction DAOs, and the PassbookService. Five Provider fields hold the sources of
 * those collaborators. get() resolves them all and passes them to the static
 * providePassbookRepository, which forwards to the module and rejects a null result. Unlike the
 * bank repository factory, no PassbookConfig is involved.
 */
package com.taltarix.kytesdk.di.module;

import android.content.ContentResolver;

import com.taltarix.kytesdk.data.db.dao.GroupDao;
import com.taltarix.kytesdk.data.db.dao.TemplateDao;
import com.taltarix.kytesdk.data.db.dao.TransactionDao;
import com.taltarix.kytesdk.data.remote.PassbookService;
import com.taltarix.kytesdk.domain.repository.PassbookRepository;

import java.util.Objects;

import javax.inject.Provider;

public final class PassbookModule_ProvidePassbookRepositoryFactory implements Provider {
  private final PassbookModule module;

  private final Provider<ContentResolver> contentResolverProvider;

  private final Provider<GroupDao> groupDaoProvider;

  private final Provider<TemplateDao> templateDaoProvider;

  private final Provider<TransactionDao> transactionDaoProvider;

  private final Provider<PassbookService> passbookServiceProvider;

  public PassbookModule_ProvidePassbookRepositoryFactory(PassbookModule module,
      Provider<ContentResolver> contentResolverProvider, Provider<GroupDao> groupDaoProvider,
      Provider<TemplateDao> templateDaoProvider, Provider<TransactionDao> transactionDaoProvider,
      Provider<PassbookService> passbookServiceProvider) {
    this.module = module;
    this.contentResolverProvider = contentResolverProvider;
    this.groupDaoProvider = groupDaoProvider;
    this.templateDaoProvider = templateDaoProvider;
    this.transactionDaoProvider = transactionDaoProvider;
    this.passbookServiceProvider = passbookServiceProvider;
  }

  @Override
  public PassbookRepository get() {
    // Providers are resolved left to right in the order resolver, group, template, transaction,
    // service; an exception from any one stops the rest from being asked, and every get() resolves
    // all five again.
    return providePassbookRepository(module, contentResolverProvider.get(), groupDaoProvider.get(), templateDaoProvider.get(), transactionDaoProvider.get(), passbookServiceProvider.get());
  }

  public static PassbookModule_ProvidePassbookRepositoryFactory create(PassbookModule module,
      Provider<ContentResolver> contentResolverProvider, Provider<GroupDao> groupDaoProvider,
      Provider<TemplateDao> templateDaoProvider, Provider<TransactionDao> transactionDaoProvider,
      Provider<PassbookService> passbookServiceProvider) {
    return new PassbookModule_ProvidePassbookRepositoryFactory(module, contentResolverProvider, groupDaoProvider, templateDaoProvider, transactionDaoProvider, passbookServiceProvider);
  }

  /**
   * The arguments go to PassbookModule.providePassbookRepository in this exact order, and a null
   * return becomes a NullPointerException with the fixed message.
   */
  public static PassbookRepository providePassbookRepository(PassbookModule instance,
      ContentResolver resolver, GroupDao groupDao, TemplateDao templateDao,
      TransactionDao transactionDao, PassbookService passbookService) {
    return Objects.requireNonNull(instance.providePassbookRepository(resolver, groupDao, templateDao, transactionDao, passbookService), "Cannot return null from a non-@Nullable @Provides method");
  }
}
