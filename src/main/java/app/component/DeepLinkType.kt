/*
 * Lists the deep links the app recognises. Each one can be reached through a short link or through
 * a longer link whose path and query name the target screen and flow.
 */
package app.component

sealed class DeepLinkType(
    val primaryUrl: String,
    val secondaryUrl: String
) {

    /**
     * Compares exact strings against both forms, so a link with extra parameters, different case
     * or a trailing slash does not match.
     */
    fun matches(link: String): Boolean {
        return primaryUrl.equals(link) || secondaryUrl.equals(link)
    }

    object CashInEntryLink : DeepLinkType(
        "https://links.example/S3eo",
        "https://links.example/entry?isOut=false"
    )

    object CashOutEntryLink : DeepLinkType(
        "https://links.example/3Z9y",
        "https://links.example/entry?isOut=true"
    )

    object CashInWidgetLink : DeepLinkType(
        "https://links.example/QsVV",
        "https://links.example/widgetEntry?isOut=false"
    )

    object CashOutWidgetLink : DeepLinkType(
        "https://links.example/kruu",
        "https://links.example/widgetEntry?isOut=true"
    )

    object LockSettingsLink : DeepLinkType(
        "https://links.example/eHPC",
        "https://links.example/settings?flowType=lock"
    )

    object LanguageSettingsLink : DeepLinkType(
        "https://links.example/dD4S",
        "https://links.example/settings?flowType=language"
    )

    object SettingsLink : DeepLinkType(
        "https://links.example/nYPN",
        "https://links.example/settings"
    )
}
