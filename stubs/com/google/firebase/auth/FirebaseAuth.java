// Stand-in for Firebase Authentication (no registry serves Firebase here). Phone sign-in works on the
// device alone: PhoneAuthProvider.verifyPhoneNumber makes a one-time code, writes it to logcat (tag
// "FirebaseAuth") as the SMS it would send and keeps it under a new verification id;
// signInWithCredential succeeds only for that id and code, once, and signs in a user with that number.
package com.google.firebase.auth;

import android.util.Log;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

public class FirebaseAuth {
    private static final FirebaseAuth INSTANCE = new FirebaseAuth();

    private final SecureRandom random = new SecureRandom();
    private final byte[] tokenKey = new byte[32];
    /** verification id -> {phone number, code} of the codes sent and not used yet */
    private final Map<String, String[]> pendingCodes = new HashMap<>();

    private FirebaseAuth() {
        random.nextBytes(tokenKey);
    }

    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    public static FirebaseAuth getInstance(FirebaseApp app) {
        return INSTANCE;
    }

    /** Makes a 6-digit code for the number, "sends" it to the log and returns its verification id. */
    synchronized String sendCode(String phoneNumber) {
        String code = String.format(Locale.ROOT, "%06d", random.nextInt(1_000_000));
        String verificationId = UUID.randomUUID().toString();
        pendingCodes.put(verificationId, new String[]{phoneNumber, code});
        Log.i("FirebaseAuth", "SMS to " + phoneNumber + ": " + code + " is your verification code.");
        return verificationId;
    }

    public synchronized Task<AuthResult> signInWithCredential(PhoneAuthCredential credential) {
        String[] pending = pendingCodes.get(credential.verificationId);
        if (pending == null) {
            return Tasks.forException(new FirebaseAuthInvalidCredentialsException(
                    "The verification id is invalid or its code was already used."));
        }
        if (!pending[1].equals(credential.smsCode)) {
            return Tasks.forException(new FirebaseAuthInvalidCredentialsException(
                    "The SMS verification code is invalid."));
        }
        pendingCodes.remove(credential.verificationId);
        FirebaseUser user = new FirebaseUser(UUID.randomUUID().toString(), pending[0], tokenKey);
        return Tasks.forResult(new AuthResult(user));
    }
}
