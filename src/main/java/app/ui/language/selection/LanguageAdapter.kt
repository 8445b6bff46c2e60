/*
 * Shows a fixed list of languages in a RecyclerView and binds each cell to its language and the
 * shared view model. The grid size passed in picks one of two data-bound cell layouts for all
 * rows. Positions and the item count are read straight from the list without change notifications,
 * so the list must stay the same while it is displayed.
 */
package app.ui.language.selection

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.taltarix.cashbook.data.models.db.Language
import androidx.databinding.DataBindingUtil
import com.taltarix.cashbook.R
import com.taltarix.cashbook.ui.authentication.language.LanguageSelectionViewModel

class LanguageAdapter(private val languages: List<Language>, private val languageViewModel: LanguageSelectionViewModel, private val type: LanguageGridSize) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun getItemCount(): Int {
        return languages.size
    }

    /**
     * Only LanguageViewHolder subclasses are bound, and both holders created below are subclasses,
     * so every row is bound.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val language = languages[position]
        if(holder is LanguageViewHolder){
            with(holder) {
                bind(language, languageViewModel)
            }
        }


    }

    /**
     * viewType is ignored because the layout depends only on the grid size fixed at construction.
     * Views are inflated unattached because RecyclerView adds them itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (type) {
            LanguageGridSize.Small -> SmallCellLanguageViewHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.cell_language_small, parent, false))
            LanguageGridSize.Large -> CellLanguageViewHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.cell_language, parent, false))
        }
    }

}
