/*
 * The three outcomes that CategoryCreationResponse can report for its category.
 */
package com.taltarix.cashbook.data.entities.categories.category.models

enum class CreationState {
    Created, Restored, Fetched
}
