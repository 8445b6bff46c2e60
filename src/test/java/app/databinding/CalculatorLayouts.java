package app.databinding;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.MergedDataBinderMapper;
import androidx.databinding.ViewDataBinding;

import com.taltarix.cashbook.R;

import java.lang.reflect.Field;

/**
 * The app's mapper (com.taltarix.cashbook.DataBinderMapperImpl) is parked until the bindings of all
 * its 65 layouts compile, so DataBindingUtil finds no mapper for the calculator layouts yet. Tests
 * add this one, which pairs them with the classes that mapper names, with its tag rule.
 */
public final class CalculatorLayouts extends DataBinderMapper {
    private static final CalculatorLayouts INSTANCE = new CalculatorLayouts();

    public static void install() throws ReflectiveOperationException {
        Field field = DataBindingUtil.class.getDeclaredField("sMapper");
        field.setAccessible(true);
        ((MergedDataBinderMapper) field.get(null)).addMapper(INSTANCE);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        Object tag = view.getTag();
        if (layoutId == R.layout.item_calculator_btn && "layout/item_calculator_btn_0".equals(tag)) {
            return new ItemCalculatorBtnBinding(component, view);
        }
        if (layoutId == R.layout.item_calculator_btn_cancel && "layout/item_calculator_btn_cancel_0".equals(tag)) {
            return new ImageCardBinding(component, view);
        }
        if (layoutId == R.layout.item_calculator_memory && "layout/item_calculator_memory_0".equals(tag)) {
            return new TextBinding2(component, view);
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        if ("layout/item_calculator_btn_0".equals(tag)) return R.layout.item_calculator_btn;
        if ("layout/item_calculator_btn_cancel_0".equals(tag)) return R.layout.item_calculator_btn_cancel;
        if ("layout/item_calculator_memory_0".equals(tag)) return R.layout.item_calculator_memory;
        return 0;
    }
}
