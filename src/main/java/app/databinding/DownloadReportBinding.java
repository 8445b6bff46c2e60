/*
 * Abstract data-binding base for a report download layout. The constructor keeps two buttons and
 * two radio buttons from the inflated views in final fields. A concrete subclass supplies
 * setDownloadReportViewModel to store and bind the view model.
 */
package app.databinding;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.taltarix.cashbook.ui.maintabs.reports.downloadReport.DownloadReportViewModel;

public abstract class DownloadReportBinding extends ViewDataBinding {
    public final MaterialButton firstButton;
    public final MaterialButton secondButton;
    public final RadioButton firstRadioButton;
    public final RadioButton secondRadioButton;
    public DownloadReportViewModel downloadReportViewModel;

    public DownloadReportBinding(Object component, View root, int variableCount, MaterialButton btnCancel, MaterialButton btnDownload, RadioButton rdFormatExcel, RadioButton rdFormatPrint, RadioGroup rdSignFormat) {
        super(component, root, variableCount);
        // firstButton holds the cancel button and secondButton the download button, following the
        // constructor parameter order.
        this.firstButton = btnCancel;
        this.secondButton = btnDownload;
        this.firstRadioButton = rdFormatExcel;
        this.secondRadioButton = rdFormatPrint;
    }

    public abstract void setDownloadReportViewModel(DownloadReportViewModel downloadReportViewModel);
}
