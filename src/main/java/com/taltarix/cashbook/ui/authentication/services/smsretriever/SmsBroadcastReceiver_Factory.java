/*
 * Supplies SmsBroadcastReceiver, which needs no dependencies, so the factory keeps no providers.
 * create() returns one shared factory from InstanceHolder, while get() still builds a new receiver
 * on each call.
 */
package com.taltarix.cashbook.ui.authentication.services.smsretriever;

import javax.inject.Provider;

public final class SmsBroadcastReceiver_Factory implements Provider<SmsBroadcastReceiver> {
  @Override
  public SmsBroadcastReceiver get() {
    return newInstance();
  }

  public static SmsBroadcastReceiver_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SmsBroadcastReceiver newInstance() {
    return new SmsBroadcastReceiver();
  }

  public static final class InstanceHolder {
    private static final SmsBroadcastReceiver_Factory INSTANCE = new SmsBroadcastReceiver_Factory();

    private InstanceHolder() {
    }
  }
}
