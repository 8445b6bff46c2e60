package com.taltarix.cashbook.ui.transaction.add

/**
 * How the add-entry screen is opened; passed along with its navigation arguments.
 */
enum class Case {
    Normal
}
