/*
 * Supplies the ContentResolver that PassbookModule obtains from an Android Context, reading the
 * Context from its provider each time get() runs.
 */
package com.taltarix.kytesdk.di.module;

import android.content.ContentResolver;
import android.content.Context;

import java.util.Objects;

import javax.inject.Provider;

public final class PassbookModule_ProvideContentResolverFactory implements Provider {
  private final PassbookModule module;

  private final Provider<Context> contextProvider;

  public PassbookModule_ProvideContentResolverFactory(PassbookModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public ContentResolver get() {
    return provideContentResolver(module, contextProvider.get());
  }

  public static PassbookModule_ProvideContentResolverFactory create(PassbookModule module,
      Provider<Context> contextProvider) {
    return new PassbookModule_ProvideContentResolverFactory(module, contextProvider);
  }

  /**
   * Static entry point usable without a factory instance; it forwards the given Context to the
   * module and throws NullPointerException if the module returns null, so a returned resolver is
   * never null.
   */
  public static ContentResolver provideContentResolver(PassbookModule instance, Context context) {
    return Objects.requireNonNull(instance.provideContentResolver(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
