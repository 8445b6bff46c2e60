package app.tracking

/**
 * IsExpanded has the same string as ExpandableKey.IsExpanded, so the two are equal by value.
 */
enum class PassbookKey(val value: String) {

    // Either passbook is expanded or collapsed
    IsExpanded("is_expanded"),

    // Type of filter is selected
    SelectedFilter("selected_filter"),

    // Permission failure, List of permission that denied
    DeniedPermissions("denied_permissions"),
}
