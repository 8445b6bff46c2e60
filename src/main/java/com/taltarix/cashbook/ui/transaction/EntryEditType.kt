package com.taltarix.cashbook.ui.transaction

/**
 * Which part of an entry the add-entry screen edits; passed along with its navigation arguments.
 */
enum class EntryEditType {
    EDIT_ALL
}
