/*
 * Makes CPhoneHintService objects from a single Context provider: get() resolves the Context at
 * call time, and newInstance passes it to the constructor, so every call builds a new service.
 */
package com.taltarix.cashbook.ui.authentication.services.phonehint;

import android.content.Context;

import javax.inject.Provider;

public final class CPhoneHintService_Factory implements Provider<CPhoneHintService> {
  private final Provider<Context> contextProvider;

  public CPhoneHintService_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public CPhoneHintService get() {
    return newInstance(contextProvider.get());
  }

  public static CPhoneHintService_Factory create(Provider<Context> contextProvider) {
    return new CPhoneHintService_Factory(contextProvider);
  }

  public static CPhoneHintService newInstance(Context context) {
    return new CPhoneHintService(context);
  }
}
