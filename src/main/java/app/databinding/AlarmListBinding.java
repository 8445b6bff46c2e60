/*
 * Declares the binding for an alarm list screen: it holds the layout's RecyclerView, and concrete
 * subclasses implement setViewModel to supply the AlarmViewModel.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.taltarix.cashbook.ui.alarm.AlarmViewModel;

public abstract class AlarmListBinding extends ViewDataBinding {

  public final RecyclerView recyclerView;

  public AlarmListBinding(Object obj, View view, int i, RecyclerView recyclerView2) {
    super(obj, view, i);
    this.recyclerView = recyclerView2;
  }

  public abstract void setViewModel(AlarmViewModel alarmViewModel);
}
