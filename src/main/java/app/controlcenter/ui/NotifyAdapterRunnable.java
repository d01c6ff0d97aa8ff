package app.controlcenter.ui;

/**
 * Index 0 refreshes the available grid's adapter and any other value the shown grid's. The
 * owner's source must be a FeatureItemHolder.
 */
public final class NotifyAdapterRunnable implements Runnable {

    public final int index;
    public final FeatureClickListener owner;

    public NotifyAdapterRunnable(FeatureClickListener owner, int index) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public void run() {
        switch(index) {
            case 0:
                ((FeatureItemHolder) owner.source).adapter.activity.availableAppsAdapter.notifyDataSetChanged();
                break;
            default:
                ((FeatureItemHolder) owner.source).adapter.activity.gridAdapter.notifyDataSetChanged();
                break;
        }
    }
}
