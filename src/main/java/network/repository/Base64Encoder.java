/*
 * Kotlin single-argument function that turns a string into Base64 text; the shared INSTANCE can be
 * passed wherever a Function1 is expected.
 */
package network.repository;

import android.util.Base64;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Encodes a string's UTF-8 bytes as Base64 without line wrapping.
 */
public final class Base64Encoder extends Lambda implements Function1 {
    public static final Base64Encoder INSTANCE = new Base64Encoder();

    @Override
    public Object invoke(Object value) {
        // The cast means any argument that is not a String throws ClassCastException, and a null
        // argument fails when getBytes is called.
        String string = (String) value;
        Charset charset = StandardCharsets.UTF_8;
        byte[] bytes = string.getBytes(charset);
        return Base64.encodeToString(bytes, Base64.NO_WRAP);
    }

    public Base64Encoder() {
        // Passes the arity, one, to Kotlin's Lambda base class.
        super(1);
    }
}
