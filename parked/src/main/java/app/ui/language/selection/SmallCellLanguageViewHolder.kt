package app.ui.language.selection

import com.taltarix.cashbook.data.models.db.Language
import com.taltarix.cashbook.databinding.CellLanguageSmallBinding
import com.taltarix.cashbook.ui.authentication.language.LanguageSelectionViewModel

/**
 * Holds the compact cell used in the two-span grid.
 */
class SmallCellLanguageViewHolder(
    private val binding: CellLanguageSmallBinding
) : LanguageViewHolder(binding.root) {

    override fun bind(
        language: Language,
        languageSelectionViewModel: LanguageSelectionViewModel
    ) {
        binding.language = language
        // This layout declares its view model variable as viewModel, not
        // languageSelectionViewModel.
        binding.viewModel = languageSelectionViewModel
        binding.executePendingBindings()
    }

}
