package app.tracking

/**
 * Values are snake_case; Internet maps to "has_internet", not "internet".
 */
enum class ContextKey(val value: String) {
    // Whether the user had internet when the event happened
    Internet("has_internet"),

    // Recognized text from speech recognition
    RecognizedText("recognized_text"),

}
