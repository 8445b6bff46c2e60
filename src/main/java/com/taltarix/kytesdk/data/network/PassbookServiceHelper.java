package com.taltarix.kytesdk.data.network;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Holds the Retrofit client of the template server. Its base URL is the system property
 * {@value #API_HOST_PROPERTY} (for example "http://127.0.0.1:8090/"), read when this class is first
 * used, so it has to be set before the engine first runs.
 */
public class PassbookServiceHelper {

    public static final String API_HOST_PROPERTY = "passbook.api.host";

    /**
     * The template server stand-in's default address (stubs/passbookserver).
     */
    public static final String DEFAULT_API_HOST = "http://127.0.0.1:8090/";

    public static Retrofit networkClient = new Retrofit.Builder()
            .baseUrl(System.getProperty(API_HOST_PROPERTY, DEFAULT_API_HOST))
            .addConverterFactory(GsonConverterFactory.create())
            .build();

    public static Retrofit getNetworkClient() {
        return networkClient;
    }
}
