/*
 * Tells DiffUtil that two categories are the same row when their ids match, and unchanged when
 * they are equal by ==.
 */
package com.taltarix.cashbook.ui.utils

import androidx.recyclerview.widget.DiffUtil
import com.taltarix.cashbook.data.entities.categories.category.models.Category

object CategoryDiffUtilItemCallback : DiffUtil.ItemCallback<Category>() {

    override fun areItemsTheSame(oldItem: Category, newItem: Category): Boolean =
        newItem.id == oldItem.id

    override fun areContentsTheSame(oldItem: Category, newItem: Category): Boolean =
        newItem == oldItem
}
