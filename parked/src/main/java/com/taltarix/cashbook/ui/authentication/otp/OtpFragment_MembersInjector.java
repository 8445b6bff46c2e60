/*
 * Fills OtpFragment's smsRetrieverService field from a provider. injectMembers asks the provider
 * for a value on every call and hands it to the static setter. The setter can also be called
 * directly with an instance the caller already holds, bypassing the provider.
 */
package com.taltarix.cashbook.ui.authentication.otp;

import com.taltarix.cashbook.ui.authentication.services.smsretriever.SmsRetrieverService;

import injection.MembersInjector;

import providers.Provider;

public final class OtpFragment_MembersInjector implements MembersInjector<OtpFragment> {
  private final Provider<SmsRetrieverService> smsRetrieverServiceProvider;

  public OtpFragment_MembersInjector(Provider<SmsRetrieverService> smsRetrieverServiceProvider) {
    this.smsRetrieverServiceProvider = smsRetrieverServiceProvider;
  }

  public static MembersInjector<OtpFragment> create(
      Provider<SmsRetrieverService> smsRetrieverServiceProvider) {
    return new OtpFragment_MembersInjector(smsRetrieverServiceProvider);
  }

  @Override
  public void injectMembers(OtpFragment instance) {
    // get is called once per injected fragment, so the provider's own scoping decides whether
    // fragments share one service.
    injectSmsRetrieverService(instance, smsRetrieverServiceProvider.get());
  }

  public static void injectSmsRetrieverService(OtpFragment instance,
      SmsRetrieverService smsRetrieverService) {
    // Writes the field directly, so it must be visible to this package.
    instance.smsRetrieverService = smsRetrieverService;
  }
}
