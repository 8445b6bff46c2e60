package app.tracking

/**
 * Shares "is_expanded" with PassbookKey.IsExpanded; changing one leaves the other as it is.
 */
enum class ExpandableKey(val value: String) {

    // Either expandable section is expanded or collapsed
    IsExpanded("is_expanded"),
}
