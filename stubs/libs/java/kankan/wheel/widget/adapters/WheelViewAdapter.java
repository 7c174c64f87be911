/*
 * Stand-in for android-wheel's WheelViewAdapter (kankan.wheel.widget.adapters), which no registry
 * serves here: the items a WheelView shows, as text.
 */
package kankan.wheel.widget.adapters;

public interface WheelViewAdapter {

    int getItemsCount();

    /** Text of the item at index, or null to leave that row empty. */
    CharSequence getItemText(int index);
}
