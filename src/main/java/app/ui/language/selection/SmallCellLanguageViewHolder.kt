/*
 * Binds one language and the shared view model into the Small two-column cell layout. Its view
 * model variable is named viewModel, unlike the large cell's.
 */
package app.ui.language.selection

import com.taltarix.cashbook.data.models.db.Language
import app.databinding.LanguageCellBinding
import com.taltarix.cashbook.ui.authentication.language.LanguageSelectionViewModel

class SmallCellLanguageViewHolder(
    private val binding: LanguageCellBinding
) : LanguageViewHolder(binding.root) {

    override fun bind(
        language: Language,
        languageSelectionViewModel: LanguageSelectionViewModel
    ) {
        binding.setLanguage(language)
        binding.setViewModel(languageSelectionViewModel)
        // Runs the bindings now, so a reused cell shows its new language immediately.
        binding.executePendingBindings()
    }

}
