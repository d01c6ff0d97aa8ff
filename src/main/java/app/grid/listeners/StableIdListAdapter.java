/*
 * Base list adapter that gives each item an id fixed when the adapter is built, so ids follow
 * items as they move. The constructor numbers the given items 0, 1, 2 and so on, in list order,
 * into idByItem and copies them into items. reorderItems moves an entry within items and notifies
 * observers, leaving the id map unchanged.
 */
package app.grid.listeners;

import android.content.Context;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public abstract class StableIdListAdapter extends BaseAdapter implements StableIdSource {
   public final Context context;
   public int nextId;
   public final HashMap idByItem;
   public final ArrayList items;
   public final int viewTypeCount;

   public StableIdListAdapter(Context context, List list) {
      this.nextId = 0;
      this.idByItem = new HashMap();
      this.items = new ArrayList();
      this.context = context;
      this.viewTypeCount = 3;
      Iterator iterator = list.iterator();

      while(iterator.hasNext()) {
         Object item = iterator.next();
         HashMap ids = this.idByItem;
         // Equal items share one key, so a duplicate keeps the id of its last occurrence: for [a,
         // b, a] the map is {a=2, b=1}.
         ids.put(item, this.nextId++);
      }

      this.items.addAll(list);
   }

   public final long getIdForPosition(int position) {
      // The range is checked against the map size; after [a, b, c] becomes [b, c, a], position 2
      // gives a's id 0 and position 3 gives -1.
      return position >= 0 && position < this.idByItem.size() ? (long)(Integer)this.idByItem.get(this.getItem(position)) : -1L;
   }

   @Override
   public final int getCount() {
      return this.items.size();
   }

   @Override
   public final Object getItem(int position) {
      return this.items.get(position);
   }

   @Override
   public final long getItemId(int position) {
      return this.getIdForPosition(position);
   }

   @Override
   public final boolean hasStableIds() {
      return true;
   }

   @Override
   public void reorderItems(int from, int to) {
      // Removing first shifts later items left, so reorderItems(0, 2) on [a, b, c] gives [b, c,
      // a].
      this.items.add(to, this.items.remove(from));
      this.notifyDataSetChanged();
   }
}
