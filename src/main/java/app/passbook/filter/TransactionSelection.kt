/*
 * Tracks which filtered passbook entries are checked, using each entry's isSelected flag as the
 * source of truth. The mediator rebuilds selectedIds in place whenever filteredList changes.
 * refreshSelection does the same on demand, after first unchecking entries that fall outside the
 * filter.
 */
package app.passbook.filter

import android.widget.CompoundButton
import androidx.databinding.ObservableField
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import app.passbook.transaction.TransactionEntry

class TransactionSelection(
    val transactionEntries: LiveData<List<TransactionEntry>>,
    val filteredList: MutableLiveData<List<TransactionEntry>>,
    val filterChange: MutableLiveData<Boolean>,
    val isSelectingEntriesOn: MutableLiveData<Boolean?>,
) {
    val selectedCount = ObservableField<Boolean>()
    private val selectedIds = MediatorLiveData<HashSet<String?>>()
    val selectedIdsLive: LiveData<HashSet<String?>> = selectedIds

    init {
        selectedIds.addSource(filteredList) {
            val hashSet = selectedIds.value ?: HashSet()
            hashSet.clear()
            filteredList.value?.filter { it.isSelected.get() == true }?.map { it.transaction.id }
                ?.let { hashSet.addAll(it) }
            selectedIds.value = hashSet
        }
    }

    fun setAllSelected(compoundButton: CompoundButton?, isChecked: Boolean) {
        // A null button means a call from code. Otherwise only a real press acts, so setting the
        // checkbox from code does not select everything again.
        if (compoundButton == null || compoundButton.isPressed) {
            filteredList.value?.forEach { it.isSelected.set(isChecked) }
            refreshSelection()
        }
    }

    fun refreshSelection() {
        transactionEntries.value?.forEach {
            if (filteredList.value?.contains(it) != true) {
                it.isSelected.set(false)
            }
        }
        selectedIds.value?.clear()
        filteredList.value?.filter { it.isSelected.get() == true }
            ?.map { it.transaction.id }?.let { selectedIds.value?.addAll(it) }
        // Flips the flag on every call so observers always fire, and a null value becomes false.
        filterChange.value = !(filterChange.value ?: true)
        // True when every filtered entry is selected.
        selectedCount.set(selectedIds.value?.size == filteredList.value?.size)
    }
}
