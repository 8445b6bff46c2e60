package app.ui.language.selection

import com.taltarix.cashbook.data.models.db.Language
import com.taltarix.cashbook.databinding.CellLanguageBinding
import com.taltarix.cashbook.ui.authentication.language.LanguageSelectionViewModel

/**
 * Holds the full-width cell used when there is a single span.
 */
class CellLanguageViewHolder(
    private val binding: CellLanguageBinding
) : LanguageViewHolder(binding.root) {

    override fun bind(
        language: Language,
        languageSelectionViewModel: LanguageSelectionViewModel
    ) {
        binding.language = language
        binding.languageSelectionViewModel = languageSelectionViewModel
        // Applies the new values now, so a recycled cell never shows the previous language when
        // measured.
        binding.executePendingBindings()
    }

}
