/*
 * Stand-in for android-wheel's ArrayWheelAdapter (kankan.wheel.widget.adapters), which no registry
 * serves here: shows an array's items by their toString(). The array is protected because the
 * app's RegionDialogFragment.RegionArrayAdapter reads it.
 */
package kankan.wheel.widget.adapters;

import android.content.Context;

public class ArrayWheelAdapter<T> implements WheelViewAdapter {

    protected T[] items;

    /** The context is not needed: the WheelView draws the text itself. */
    public ArrayWheelAdapter(Context context, T[] items) {
        this.items = items;
    }

    @Override
    public int getItemsCount() {
        return items.length;
    }

    @Override
    public CharSequence getItemText(int index) {
        if (index >= 0 && index < items.length && items[index] != null) {
            return items[index].toString();
        }
        return null;
    }
}
