package app.adapter;

import com.contrarywind.adapter.WheelAdapter;

import java.util.List;

/**
 * Shows a list of texts on a WheelView; the wheel's index is the list's index.
 */
public class DateWheelAdapter implements WheelAdapter<String> {
    private final List<String> items;

    public DateWheelAdapter(List<String> items) {
        this.items = items;
    }

    @Override
    public int getItemsCount() {
        return items.size();
    }

    @Override
    public String getItem(int index) {
        return items.get(index);
    }
}
