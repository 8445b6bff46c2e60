/*
 * Pairs a category with a CreationState saying how it was obtained.
 */
package com.taltarix.cashbook.data.entities.categories.category.models

class CategoryCreationResponse(val category: Category, val creationState: CreationState)
