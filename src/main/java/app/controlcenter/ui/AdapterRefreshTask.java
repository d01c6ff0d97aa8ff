package app.controlcenter.ui;

/**
 * Posted after setAdapter so that notifyDataSetChanged runs on the newly stored adapters. Mode 0
 * refreshes availableAppsAdapter, any other mode gridAdapter.
 */
public final class AdapterRefreshTask implements Runnable {
    public final FeatureClickListener owner;
    public final int mode;

    public AdapterRefreshTask(FeatureClickListener owner, int mode) {
        this.owner = owner;
        this.mode = mode;
    }

    public void run() {
        switch (mode) {
            case 0:
                // The owner's source must be a DarkFeatureItemHolder, which holds only for mode-1
                // FeatureClickListener instances.
                DarkFeatureItemHolder h1 = (DarkFeatureItemHolder) owner.source;
                h1.adapter.activity.availableAppsAdapter.notifyDataSetChanged();
                break;
            default:
                DarkFeatureItemHolder h2 = (DarkFeatureItemHolder) owner.source;
                h2.adapter.activity.gridAdapter.notifyDataSetChanged();
                break;
        }
    }
}
