/*
 * Builds CSmsRetrieverService instances for Dagger by keeping one provider per constructor
 * argument and resolving both only when get() runs. create() and the constructor are two ways to
 * wire the providers. newInstance lets a caller that already holds a Context and receiver skip the
 * providers entirely.
 */
package com.taltarix.cashbook.ui.authentication.services.smsretriever;

import android.content.Context;

import javax.inject.Provider;

public final class CSmsRetrieverService_Factory implements Provider<CSmsRetrieverService> {
  private final Provider<Context> contextProvider;

  private final Provider<SmsBroadcastReceiver> smsBroadcastReceiverProvider;

  public CSmsRetrieverService_Factory(Provider<Context> contextProvider,
      Provider<SmsBroadcastReceiver> smsBroadcastReceiverProvider) {
    this.contextProvider = contextProvider;
    this.smsBroadcastReceiverProvider = smsBroadcastReceiverProvider;
  }

  @Override
  public CSmsRetrieverService get() {
    // The Context is resolved before the receiver, in constructor order, and a new service is
    // built on every call.
    return newInstance(contextProvider.get(), smsBroadcastReceiverProvider.get());
  }

  public static CSmsRetrieverService_Factory create(Provider<Context> contextProvider,
      Provider<SmsBroadcastReceiver> smsBroadcastReceiverProvider) {
    return new CSmsRetrieverService_Factory(contextProvider, smsBroadcastReceiverProvider);
  }

  public static CSmsRetrieverService newInstance(Context context,
      SmsBroadcastReceiver smsBroadcastReceiver) {
    return new CSmsRetrieverService(context, smsBroadcastReceiver);
  }
}
