/*
 * Common base type, so the adapter binds either cell layout through one call, passing the language
 * and the shared selection view model.
 */
package app.ui.language.selection

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.taltarix.cashbook.data.models.db.Language
import com.taltarix.cashbook.ui.authentication.language.LanguageSelectionViewModel

abstract class LanguageViewHolder(
    itemView: View
) : RecyclerView.ViewHolder(itemView) {

    /**
     * Called again each time a holder is reused, so implementations must set every bound value.
     */
    abstract fun bind(
        language: Language,
        languageSelectionViewModel: LanguageSelectionViewModel
    )

}
