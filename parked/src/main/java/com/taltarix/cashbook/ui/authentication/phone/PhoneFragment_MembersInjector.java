/*
 * Fills three service fields of PhoneFragment, each from its own provider. injectMembers draws one
 * value per provider and hands each to its static setter. Each setter writes a single field, so
 * callers holding ready instances can set fields one by one without the providers.
 */
package com.taltarix.cashbook.ui.authentication.phone;

import com.taltarix.cashbook.ui.authentication.services.phonehint.PhoneHintService;
import com.taltarix.cashbook.ui.authentication.services.smsretriever.SmsRetrieverService;
import com.taltarix.cashbook.ui.authentication.services.truecaller.TruecallerService;

import injection.MembersInjector;

import providers.Provider;

public final class PhoneFragment_MembersInjector implements MembersInjector<PhoneFragment> {
  /**
   * The three providers are stored as given; none is checked for null until injectMembers calls
   * it.
   */
  private final Provider<PhoneHintService> phoneHintServiceProvider;

  private final Provider<TruecallerService> truecallerServiceProvider;

  private final Provider<SmsRetrieverService> smsRetrieverServiceProvider;

  public PhoneFragment_MembersInjector(Provider<PhoneHintService> phoneHintServiceProvider,
      Provider<TruecallerService> truecallerServiceProvider,
      Provider<SmsRetrieverService> smsRetrieverServiceProvider) {
    this.phoneHintServiceProvider = phoneHintServiceProvider;
    this.truecallerServiceProvider = truecallerServiceProvider;
    this.smsRetrieverServiceProvider = smsRetrieverServiceProvider;
  }

  public static MembersInjector<PhoneFragment> create(
      Provider<PhoneHintService> phoneHintServiceProvider,
      Provider<TruecallerService> truecallerServiceProvider,
      Provider<SmsRetrieverService> smsRetrieverServiceProvider) {
    return new PhoneFragment_MembersInjector(phoneHintServiceProvider, truecallerServiceProvider, smsRetrieverServiceProvider);
  }

  @Override
  public void injectMembers(PhoneFragment instance) {
    // The fields are set in the order phone hint, the second service, then SMS retriever. If a
    // provider throws, fields after it stay unset.
    injectPhoneHintService(instance, phoneHintServiceProvider.get());
    injectTruecallerService(instance, truecallerServiceProvider.get());
    injectSmsRetrieverService(instance, smsRetrieverServiceProvider.get());
  }

  public static void injectPhoneHintService(PhoneFragment instance,
      PhoneHintService phoneHintService) {
    // Direct field write; it replaces any value already there.
    instance.phoneHintService = phoneHintService;
  }

  public static void injectTruecallerService(PhoneFragment instance,
      TruecallerService truecallerService) {
    // Same direct write, for the service field set between the other two.
    instance.truecallerService = truecallerService;
  }

  public static void injectSmsRetrieverService(PhoneFragment instance,
      SmsRetrieverService smsRetrieverService) {
    // Same direct write for the SMS retriever field. OtpFragment_MembersInjector has an identical
    // setter for its own fragment.
    instance.smsRetrieverService = smsRetrieverService;
  }
}
