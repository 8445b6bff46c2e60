/*
 * Moves saved session data and the locale from an encrypted preferences file into the plain
 * preferences held in the static preferences field, which must be set before migration for
 * anything to be written. migrateFromEncryptedPreferences runs at most once per store, because it
 * records a migrated flag in a finally block. readLocalData turns the stored keys into a
 * LocalData, and setLocale writes the locale. Failures are reported through Repository and are not
 * rethrown.
 */
package teldaro.impl;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

import androidx.security.crypto.EncryptedSharedPreferences;
import androidx.security.crypto.MasterKeys;

import network.repository.Repository;

/**
 * Migrates {@link LocalData} between {@link SharedPreferences} instances.
 */
public final class LocalDataMigrator {

    /**
     * The preferences to save data in.
     */
    @SuppressLint("StaticFieldLeak")
    public static SharedPreferences preferences;

    public static final LocalDataMigrator INSTANCE = new LocalDataMigrator();

    /**
     * Safely saves the locale to the preferences instance
     *
     * @param migrator - The migrator instance (not used).
     * @param localeToUse - The locale name to save.
     * @param preferencesToUse - Not used; the target is chosen by {@code defaults}.
     * @param defaults - With bit 2 set the locale is saved into {@link #preferences}, otherwise nowhere.
     */
    public static void setLocale(LocalDataMigrator migrator, String localeToUse,
                                 SharedPreferences preferencesToUse, int defaults) {
        // Only the bits decide the target: defaults 2 writes into the static preferences, while
        // defaults 0 writes nothing; the migrator and preferencesToUse arguments are ignored.
        SharedPreferences target;
        if ((defaults & 2) != 0) {
            target = LocalDataMigrator.preferences;
        } else {
            target = null;
        }
        if (target != null) {
            SharedPreferences.Editor editor = target.edit();
            if (editor != null) {
                editor.putString(kPrefLocale, localeToUse);
                // commit writes synchronously, so the locale is stored before this method returns.
                editor.commit();
            }
        }
    }

    /**
     * Decrypts the existing saved preferences using the Jetpack EncryptedSharedPreferences API and saves them to unencrypted SharedPreferences.
     *
     * @param context - Context for loading SharedPreferences
     */
    @SuppressLint("PrivateResource")
    public final void migrateFromEncryptedPreferences(Context context) {
        // Migration needs API 23 or later; a null preferences field reads as not yet migrated, so
        // the migration runs, but none of the writes into preferences happen.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                && (preferences == null || !preferences.getBoolean(kPrefMigrated, false))) {
            try {
                SharedPreferences encryptedPrefs = EncryptedSharedPreferences.create(
                        "teldaRoEncryptedPreferences",
                        MasterKeys.getOrCreate(MasterKeys.AES256_GCM_SPEC),
                        context,
                        EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                        EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
                );
                if (encryptedPrefs.contains(kPrefToken)) {
                    LocalData localData = readLocalData(encryptedPrefs);
                    if (localData != null) {
                        SharedPreferences target = preferences;
                        if (target != null) {
                            SharedPreferences.Editor editor = target.edit();
                            if (editor != null) {
                                editor.putString(kPrefToken, localData.token);
                                // A null uuid removes any stale uuid key from the target instead
                                // of storing null.
                                if (localData.visitorUuid == null) {
                                    editor.remove(kPrefUuid);
                                } else {
                                    editor.putString(kPrefUuid, localData.visitorUuid);
                                }
                                editor.putString(kPrefUser, localData.user);
                                editor.commit();
                            }
                        }
                    }
                }
                if (encryptedPrefs.contains(kPrefLocale)) {
                    String locale = encryptedPrefs.getString(kPrefLocale, "");
                    // Bit 2 routes the locale into the static preferences; a missing value becomes
                    // the empty string.
                    setLocale(this, locale != null ? locale : "", null, 2);
                }
                SharedPreferences.Editor encryptedEditor = encryptedPrefs.edit();
                // The encrypted store is cleared only after both copies have succeeded, and apply
                // writes this in the background.
                encryptedEditor.clear();
                encryptedEditor.apply();
            } catch (Exception e) {
                // Keeps the original stack trace on the new exception so the report points to
                // where the migration failed.
                Exception migrationError = new Exception("Android SharedPreferences migration not possible: " + e.getMessage());
                migrationError.setStackTrace(e.getStackTrace());
                new Repository().reportThrowable(migrationError, "");
            } finally {
                // Runs even when migration failed, so a broken encrypted store is tried only once
                // and not on every launch.
                SharedPreferences target = preferences;
                if (target != null) {
                    SharedPreferences.Editor editor = target.edit();
                    if (editor != null) {
                        editor.putBoolean(kPrefMigrated, true);
                        editor.commit();
                    }
                }
            }
        }
    }

    /**
     * @param preferencesToUse - Preferences instance to read from.
     * @return the locally saved {@link LocalData} from the supplied preferences instance, or null.
     */
    public final LocalData readLocalData(SharedPreferences preferencesToUse) {
        LocalData localData = null;
        if (preferencesToUse != null) {
            String token = preferencesToUse.getString(kPrefToken, null);
            // A stored visitor of 0, or no stored visitor, counts as no visitor.
            int visit = preferencesToUse.getInt(kPrefVisitor, 0);
            Integer visitor;
            if (visit == 0) {
                visitor = null;
            } else {
                visitor = visit;
            }
            String uuid = preferencesToUse.getString(kPrefUuid, null);
            if (uuid == null) {
                if (visitor != null) {
                    // When there is no uuid, a numeric visitor stands in, so visitor 42 yields
                    // uuid "42".
                    uuid = String.valueOf(visitor.intValue());
                } else {
                    uuid = null;
                }
            }
            String user = preferencesToUse.getString(kPrefUser, null);
            // Returns null when there is neither a token nor a visitor; for example, a uuid "abc"
            // with no token and no visitor gives null, because the uuid alone is not enough.
            if ((visitor != null && uuid != null) || token != null) {
                localData = new LocalData(token, uuid, user);
            }
        }
        return localData;
    }

    private static final String kPrefToken = "token";
    private static final String kPrefVisitor = "visitor";
    private static final String kPrefUuid = "uuid";
    private static final String kPrefUser = "user";
    /**
     * Flag recording that the one-time move out of the encrypted store has been attempted.
     */
    private static final String kPrefMigrated = "migratedFromEncrypted";
    public static final String kPrefLocale = "locale";
}
