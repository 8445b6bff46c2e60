/*
 * Adapts ImageUploadModule's provideImageUploadApi method into a Provider<ImageUploadApi>. get()
 * resolves a Retrofit instance and hands it, together with the stored module, to the static
 * helper, which calls the module and rejects a null result.
 */
package com.taltarix.cashbook.data.entities.imageupload.di;

import com.taltarix.cashbook.data.entities.imageupload.ImageUploadApi;

import java.util.Objects;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ImageUploadModule_ProvideImageUploadApiFactory implements Provider<ImageUploadApi> {
	private final ImageUploadModule module;

	private final Provider<Retrofit> retrofitProvider;

	public ImageUploadModule_ProvideImageUploadApiFactory(ImageUploadModule module,
			Provider<Retrofit> retrofitProvider) {
		this.module = module;
		this.retrofitProvider = retrofitProvider;
	}

	@Override
	public ImageUploadApi get() {
		return provideImageUploadApi(module, retrofitProvider.get());
	}

	public static ImageUploadModule_ProvideImageUploadApiFactory create(ImageUploadModule module,
			Provider<Retrofit> retrofitProvider) {
		return new ImageUploadModule_ProvideImageUploadApiFactory(module, retrofitProvider);
	}

	/**
	 * Static, so the module method can be invoked with an explicit module instance and Retrofit
	 * without going through providers.
	 */
	public static ImageUploadApi provideImageUploadApi(ImageUploadModule instance, Retrofit retrofit) {
		ImageUploadApi api = instance.provideImageUploadApi(retrofit);
		// A module method that returns null throws a NullPointerException here, at injection time,
		// instead of passing null on to consumers.
		Objects.requireNonNull(api, "Cannot return null from a non-@Nullable @Provides method");
		return api;
	}
}
