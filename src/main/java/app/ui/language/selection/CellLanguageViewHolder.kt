/*
 * Binds one language and the shared selection view model into the Large cell layout, which the
 * adapter uses for every row when the grid size is Large.
 */
package app.ui.language.selection

import com.taltarix.cashbook.data.models.db.Language
import app.databinding.LanguageItemBinding
import com.taltarix.cashbook.ui.authentication.language.LanguageSelectionViewModel

class CellLanguageViewHolder(
    private val binding: LanguageItemBinding
) : LanguageViewHolder(binding.root) {

    override fun bind(
        language: Language,
        languageSelectionViewModel: LanguageSelectionViewModel
    ) {
        binding.setLanguage(language)
        binding.setLanguageSelectionViewModel(languageSelectionViewModel)
        // Runs the bindings now, so a recycled cell never draws a frame with the previous
        // language's values.
        binding.executePendingBindings()
    }

}
