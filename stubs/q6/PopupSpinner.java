// Stand-in for Material's exposed drop-down text field: its items show in its own popup, and a
// click there (ClickDispatcher) selects the item.
package q6;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AutoCompleteTextView;
import android.widget.ListAdapter;

import androidx.appcompat.widget.ListPopupWindow;

import app.grid.listeners.ClickDispatcher;

public class PopupSpinner extends AutoCompleteTextView {
    public final ListPopupWindow popup;

    public PopupSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
        popup = new ListPopupWindow(context);
        popup.setAnchorView(this);
        popup.setModal(true);
        popup.setOnItemClickListener(new ClickDispatcher(this, 1));
    }

    @Override
    public <T extends ListAdapter & android.widget.Filterable> void setAdapter(T adapter) {
        super.setAdapter(adapter);
        popup.setAdapter(getAdapter());
    }

    @Override
    public void showDropDown() {
        popup.show();
    }

    /** Shows the item's text without filtering the list by it. */
    public static void selectItem(PopupSpinner spinner, Object item) {
        spinner.setText(spinner.convertSelectionToString(item), false);
    }
}
