package com.quavivel.boyphotoeditor.Utilities;

import android.database.DataSetObserver;

/**
 * Rebuilds the list's row whenever its adapter's data changes.
 */
class RowRefreshObserver extends DataSetObserver {
    final HorizontalListView listView;

    RowRefreshObserver(HorizontalListView horizontalListView) {
        this.listView = horizontalListView;
    }

    @Override
    public void onChanged() {
        listView.fillRow();
    }
}
