/*
 * Declares the abstract binding for an alarm layout with a close image and a title text;
 * subclasses implement setViewModel to bind an AlarmViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.taltarix.cashbook.ui.alarm.AlarmViewModel;

public abstract class AlarmBinding2 extends ViewDataBinding {

    public AlarmBinding2(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView alTbClose, TextView alTbTitle) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setViewModel(AlarmViewModel viewModel);

}
