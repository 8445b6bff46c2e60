/*
 * Fills the three dependency fields of a PassbookEngine from Dagger providers: a repository, the
 * Android ConnectivityManager and a passbook manager typed over Message. create builds the
 * injector from the providers, and injectMembers pulls one value from each provider and hands it
 * to the matching static setter. The setters write straight into PassbookEngine's fields, so those
 * fields must stay non-private and in this package. Each setter can also be called on its own to
 * set a single field.
 */
package com.taltarix.kytesdk.domain;

import android.net.ConnectivityManager;

import com.taltarix.kytesdk.domain.repository.PassbookRepository;
import com.taltarix.kytesdk.model.Message;
import com.taltarix.kytesdk.model.PassbookItem;

import dagger.MembersInjector;

public final class PassbookEngine_MembersInjector implements MembersInjector<PassbookEngine> {
  private final javax.inject.Provider<PassbookRepository> passbookRepositoryProvider;

  private final javax.inject.Provider<ConnectivityManager> connectivityManagerProvider;

  /**
   * Any PassbookManager whose item type is a subtype of PassbookItem fits here, for example one
   * producing Transaction items.
   */
  private final javax.inject.Provider<PassbookManager<Message, ? extends PassbookItem>> passbookManagerProvider;

  public PassbookEngine_MembersInjector(
      javax.inject.Provider<PassbookRepository> passbookRepositoryProvider,
      javax.inject.Provider<ConnectivityManager> connectivityManagerProvider,
      javax.inject.Provider<PassbookManager<Message, ? extends PassbookItem>> passbookManagerProvider) {
    this.passbookRepositoryProvider = passbookRepositoryProvider;
    this.connectivityManagerProvider = connectivityManagerProvider;
    this.passbookManagerProvider = passbookManagerProvider;
  }

  public static MembersInjector<PassbookEngine> create(
      javax.inject.Provider<PassbookRepository> passbookRepositoryProvider,
      javax.inject.Provider<ConnectivityManager> connectivityManagerProvider,
      javax.inject.Provider<PassbookManager<Message, ? extends PassbookItem>> passbookManagerProvider) {
    return new PassbookEngine_MembersInjector(passbookRepositoryProvider, connectivityManagerProvider, passbookManagerProvider);
  }

  @Override
  public void injectMembers(PassbookEngine instance) {
    // get() runs on every injectMembers call, so whether two engines share a repository,
    // connectivity manager or passbook manager depends on how each provider is scoped, not on this
    // class.
    injectPassbookRepository(instance, passbookRepositoryProvider.get());
    injectConnectivityManager(instance, connectivityManagerProvider.get());
    injectPassbookManager(instance, passbookManagerProvider.get());
  }

  public static void injectPassbookRepository(PassbookEngine instance,
      PassbookRepository passbookRepository) {
    // A plain field write with no null check: a null from the provider is stored as is.
    instance.passbookRepository = passbookRepository;
  }

  public static void injectConnectivityManager(PassbookEngine instance,
      ConnectivityManager connectivityManager) {
    instance.connectivityManager = connectivityManager;
  }

  public static void injectPassbookManager(PassbookEngine instance,
      PassbookManager<Message, ? extends PassbookItem> passbookManager) {
    instance.passbookManager = passbookManager;
  }
}
