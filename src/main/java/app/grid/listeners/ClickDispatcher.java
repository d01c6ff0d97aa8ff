/*
 * Item-click listener for two kinds of target, chosen by kind: 0 treats the target as a
 * DynamicGridView, and any other kind treats it as a PopupSpinner. Grid clicks are passed on to
 * the grid's own user listener. Spinner clicks resolve the item, apply it with
 * PopupSpinner.selectItem, report it to the spinner's item click listener, and then dismiss the
 * popup.
 */
package app.grid.listeners;

import android.view.View;
import android.widget.AdapterView;

import androidx.appcompat.widget.ListPopupWindow;

import com.calrinia.control_center_mi_style.dynamic.DynamicGridView;

import q6.PopupSpinner;

public final class ClickDispatcher implements AdapterView.OnItemClickListener {
   public ClickDispatcher(View target, int kind) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final void onItemClick(AdapterView parent, View view, int position, long id) {
      switch (this.kind) {
         case 0:
             DynamicGridView grid = (DynamicGridView)this.target;

             // Clicks in edit mode or on a disabled grid are dropped, and nothing happens when no
             // user listener is set.
             if (!grid.editMode && grid.isEnabled()) {
                if (grid.userItemClickListener != null) {
                   grid.userItemClickListener.onItemClick(parent, view, position, id);
                }
             }
             break;
         default:
             View selectedView;
             PopupSpinner spinner = (PopupSpinner)this.target;

            Object item;
            // A negative position means no concrete row was given, so the item comes from
            // listPopup.m's selection and stays null when listPopup.c() is false.
            if (position < 0) {
               ListPopupWindow listPopup = spinner.popup;
               item = null;
               if (listPopup.c() ) {
                  item = listPopup.m.getSelectedItem();
               }
            } else {
               item = spinner.getAdapter().getItem(position);
            }

            PopupSpinner.selectItem(spinner, item);
            AdapterView.OnItemClickListener listener = spinner.getOnItemClickListener();

            ListPopupWindow listPopup = spinner.popup;
            selectedView = null;
            if (listener != null) {
               // Without a clicked view or position, report the popup's current selection.
               if (view == null || position < 0) {
                   if (listPopup.c()) {
                      selectedView = listPopup.m.getSelectedView();
                   }
                  view = selectedView;
                  // When listPopup.c() is false, the listener receives a null view, position -1
                  // and id Long.MIN_VALUE.
                  position = -1;

                   if (listPopup.c()) {
                       position = listPopup.m.getSelectedItemPosition();
                   }

                   id = Long.MIN_VALUE;

                   if (listPopup.c()) {
                       id = listPopup.m.getSelectedItemId();
                   }
               }

               // The listener gets listPopup.m as its parent rather than the AdapterView passed
               // in.
               listener.onItemClick(listPopup.m, view, position, id);
            }
            // Dismissal happens whether or not a listener is set, so every spinner click closes
            // the popup.
            listPopup.dismiss();
         }

   }

   public final int kind;
   public final View target;
}
