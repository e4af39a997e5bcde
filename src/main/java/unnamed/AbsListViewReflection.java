package unnamed;

import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;

import java.lang.reflect.Method;

/**
 * Looks up three hidden list-selection methods once, at class load. available is true only if all
 * three were found and made accessible, so callers must check it first.
 */
public abstract class AbsListViewReflection {
    public static final boolean available;
    public static final Method positionSelectorMethod;
    public static final Method setSelectedPositionIntMethod;
    public static final Method setNextSelectedPositionIntMethod;

    static {
        Method positionSelector = null;
        Method setSelectedPositionInt = null;
        Method setNextSelectedPositionInt = null;
        boolean found = false;
        try {
            Class<AbsListView> listViewClass = AbsListView.class;
            Class<Integer> intClass = int.class;
            Class[] parameterTypes = new Class[5];
            parameterTypes[0] = intClass;
            parameterTypes[1] = View.class;
            parameterTypes[2] = boolean.class;
            // The expected signature is (int, View, boolean, float, float). The chained assignment
            // fills both float slots.
            parameterTypes[4] = parameterTypes[3] = float.class;
            positionSelector = listViewClass.getDeclaredMethod("positionSelector", parameterTypes);
            positionSelector.setAccessible(true);
            setSelectedPositionInt = AdapterView.class.getDeclaredMethod("setSelectedPositionInt", intClass);
            setSelectedPositionInt.setAccessible(true);
            setNextSelectedPositionInt = AdapterView.class.getDeclaredMethod("setNextSelectedPositionInt", intClass);
            setNextSelectedPositionInt.setAccessible(true);
            found = true;
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
        available = found;
        positionSelectorMethod = positionSelector;
        setSelectedPositionIntMethod = setSelectedPositionInt;
        setNextSelectedPositionIntMethod = setNextSelectedPositionInt;
    }
}
