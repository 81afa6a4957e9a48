package com.quavivel.boyphotoeditor.Utilities;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;

/**
 * A list that scrolls sideways: one row holding a view per adapter item, rebuilt whenever the
 * adapter's data changes. A tap on an item goes to the item click listener (with no AdapterView).
 */
public class HorizontalListView extends HorizontalScrollView implements View.OnClickListener {
    private final LinearLayout row;
    private ListAdapter adapter;
    private AdapterView.OnItemClickListener itemClickListener;
    private final DataSetObserver observer = new RowRefreshObserver(this);

    public HorizontalListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        row = new LinearLayout(context);
        addView(row);
    }

    public void setAdapter(ListAdapter listAdapter) {
        if (adapter != null) {
            adapter.unregisterDataSetObserver(observer);
        }
        adapter = listAdapter;
        adapter.registerDataSetObserver(observer);
        fillRow();
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    void fillRow() {
        row.removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            row.addView(adapter.getView(i, null, row));
            row.getChildAt(i).setOnClickListener(this);
        }
    }

    /** A tap on an item's view, at the item's position in the row. */
    @Override
    public void onClick(View v) {
        int position = row.indexOfChild(v);
        if (itemClickListener != null) {
            itemClickListener.onItemClick(null, v, position, adapter.getItemId(position));
        }
    }
}
