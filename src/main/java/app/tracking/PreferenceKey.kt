package app.tracking

/**
 * Values are used exactly as written. Identity and Phone are capitalised unlike the rest, and
 * BusinessName contains a slash. Several names differ from their values: IsAddWidgetVisible maps
 * to "is_add_widget_shown" and IsSpeechRecognitionVisible to "can_add_voice_note".
 */
enum class PreferenceKey(val value: String) {

    // Number of books created
    NumBooks("num_books"),

    // Number of transactions in a book
    NumTransactions("num_transactions"),

    // Name of active book
    BookName("book_name"),

    // User's identity
    Identity("Identity"),

    // User's mobile number
    Phone("Phone"),

    // Current app version
    VersionCode("version_code"),

    //Current app language
    Language("language"),

    //current app language named
    LanguageNamed("language_named"),

    //Is add widget box visible
    IsAddWidgetVisible("is_add_widget_shown"),

    // Current launcher the user is using
    LauncherApp("current_launcher_app"),

    // User's business name
    BusinessName("business/shop_name"),

    // User's user name
    UserName("user_name"),

    // Whether voice note input is available
    IsSpeechRecognitionVisible("can_add_voice_note"),
    
    //check for the activated user
    IsActivatedUser("is_activated_user")
}
