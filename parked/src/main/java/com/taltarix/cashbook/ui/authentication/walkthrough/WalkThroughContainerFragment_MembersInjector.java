/*
 * Fills the truecallerService field of a WalkThroughContainerFragment. injectMembers takes one
 * TruecallerService from the provider and writes it through the static injectTruecallerService,
 * which callers already holding a value can use directly.
 */
package com.taltarix.cashbook.ui.authentication.walkthrough;

import com.taltarix.cashbook.ui.authentication.services.truecaller.TruecallerService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WalkThroughContainerFragment_MembersInjector implements MembersInjector<WalkThroughContainerFragment> {
  private final Provider<TruecallerService> truecallerServiceProvider;

  public WalkThroughContainerFragment_MembersInjector(
      Provider<TruecallerService> truecallerServiceProvider) {
    this.truecallerServiceProvider = truecallerServiceProvider;
  }

  public static MembersInjector<WalkThroughContainerFragment> create(
      Provider<TruecallerService> truecallerServiceProvider) {
    return new WalkThroughContainerFragment_MembersInjector(truecallerServiceProvider);
  }

  @Override
  public void injectMembers(WalkThroughContainerFragment instance) {
    injectTruecallerService(instance, truecallerServiceProvider.get());
  }

  public static void injectTruecallerService(WalkThroughContainerFragment instance,
      TruecallerService truecallerService) {
    // Plain field write, so the field cannot be private; it overwrites any earlier value, and a
    // null from the provider is stored as is.
    instance.truecallerService = truecallerService;
  }
}
