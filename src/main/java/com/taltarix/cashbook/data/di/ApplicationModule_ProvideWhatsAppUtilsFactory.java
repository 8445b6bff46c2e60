/*
 * Supplies a WhatsAppHelper that the ApplicationModule builds from a Context resolved at get time.
 * The module method and static helper are named provideWhatsAppUtils while the returned type is
 * WhatsAppHelper.
 */
package com.taltarix.cashbook.data.di;

import android.content.Context;

import app.util.WhatsAppHelper;

import java.util.Objects;

import javax.inject.Provider;

public final class ApplicationModule_ProvideWhatsAppUtilsFactory implements Provider<WhatsAppHelper> {
  public final ApplicationModule module;

  public final Provider<Context> contextProvider;

  public ApplicationModule_ProvideWhatsAppUtilsFactory(ApplicationModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public WhatsAppHelper get() {
    // The Context comes from the provider on every call, so the module receives whatever the
    // provider yields then.
    return provideWhatsAppUtils(module, contextProvider.get());
  }

  public static ApplicationModule_ProvideWhatsAppUtilsFactory create(ApplicationModule module,
      Provider<Context> contextProvider) {
    return new ApplicationModule_ProvideWhatsAppUtilsFactory(module, contextProvider);
  }

  public static WhatsAppHelper provideWhatsAppUtils(ApplicationModule instance, Context context) {
    // requireNonNull makes a null helper from the module an immediate NullPointerException.
    return Objects.requireNonNull(instance.provideWhatsAppUtils(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
