/*
 * Supplies CTrueCallback objects by reading a MutableLiveData<TruecallerEvent> from its single
 * provider on each get() and handing it to the constructor, so the callback posts to whichever
 * LiveData that provider returns.
 */
package com.taltarix.cashbook.ui.authentication.services.truecaller;

import androidx.lifecycle.MutableLiveData;

import com.taltarix.cashbook.ui.authentication.services.TruecallerEvent;

import javax.inject.Provider;

public final class CTrueCallback_Factory implements Provider<CTrueCallback> {
  private final Provider<MutableLiveData<TruecallerEvent>> truecallerEventProvider;

  public CTrueCallback_Factory(Provider<MutableLiveData<TruecallerEvent>> truecallerEventProvider) {
    this.truecallerEventProvider = truecallerEventProvider;
  }

  @Override
  public CTrueCallback get() {
    // A new callback is built on every call; whether callbacks share one LiveData depends only on
    // the provider's scope.
    return newInstance(truecallerEventProvider.get());
  }

  public static CTrueCallback_Factory create(
      Provider<MutableLiveData<TruecallerEvent>> truecallerEventProvider) {
    return new CTrueCallback_Factory(truecallerEventProvider);
  }

  public static CTrueCallback newInstance(MutableLiveData<TruecallerEvent> truecallerEvent) {
    return new CTrueCallback(truecallerEvent);
  }
}
