/*
 * Supplies SaveImageRemote instances for Dagger from three providers: an Android Context, the
 * ImageUploadApi and the shared-preferences helper. The providers are stored at construction and
 * resolved only inside get(), which hands one value from each to newInstance.
 */
package com.taltarix.cashbook.data.entities.imageupload;

import android.content.Context;

import com.taltarix.cashbook.data.sharedpref.SharedPreferencesHelper;

import javax.inject.Provider;

public final class SaveImageRemote_Factory implements Provider<SaveImageRemote> {
	private final Provider<Context> contextProvider;

	private final Provider<ImageUploadApi> imageUploadApiProvider;

	private final Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider;

	public SaveImageRemote_Factory(Provider<Context> context, Provider<ImageUploadApi> imageUploadApi,
			Provider<SharedPreferencesHelper> sharedPreferencesHelper) {
		this.contextProvider = context;
		this.imageUploadApiProvider = imageUploadApi;
		this.sharedPreferencesHelperProvider = sharedPreferencesHelper;
	}

	@Override
	public SaveImageRemote get() {
		// Builds a fresh SaveImageRemote on every call, so any reuse across calls has to come from
		// scoping outside this class.
		return newInstance(contextProvider.get(), imageUploadApiProvider.get(), sharedPreferencesHelperProvider.get());
	}

	public static SaveImageRemote_Factory create(Provider<Context> context,
			Provider<ImageUploadApi> imageUploadApi, Provider<SharedPreferencesHelper> sharedPreferencesHelper) {
		return new SaveImageRemote_Factory(context, imageUploadApi, sharedPreferencesHelper);
	}

	/**
	 * Calls the SaveImageRemote constructor directly with dependencies that are already resolved.
	 */
	public static SaveImageRemote newInstance(Context context, ImageUploadApi imageUploadApi,
			SharedPreferencesHelper sharedPreferencesHelper) {
		return new SaveImageRemote(context, imageUploadApi, sharedPreferencesHelper);
	}
}
