/*
 * Binds a list of AdItem to a RecyclerView. Each position's view type is a layout id read from
 * AppSettings.layoutIds, and onCreateViewHolder inflates that layout. The holder finds the icon
 * and name views in it; onBindViewHolder fills them from the item and attaches a listener that
 * opens the item's link.
 */
package adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.quavivel.boyphotoeditor.R;

import java.util.ArrayList;

import models.AdItem;
import settings.AppSettings;

/**
 * The home screen's ad list: each ad in the item style that AppSettings.layoutIds gives its
 * position; a tap opens the ad's link.
 */
public class NativeAdAdapter extends RecyclerView.Adapter<NativeAdAdapter.AdViewHolder> {
    private final Context context;
    private final ArrayList<AdItem> items;

    public NativeAdAdapter(Context context, ArrayList<AdItem> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemViewType(int position) {
        // The layout id doubles as the view type, so positions with the same layout share recycled
        // holders; layoutIds needs an entry for every position of items.
        return AppSettings.layoutIds.get(position);
    }

    @Override
    public AdViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType comes from getItemViewType as a layout id, so it is inflated directly;
        // attachToRoot is false because the RecyclerView adds the view itself.
        return new AdViewHolder(LayoutInflater.from(context).inflate(viewType, parent, false));
    }

    @Override
    public void onBindViewHolder(AdViewHolder holder, int position) {
        AdItem item = items.get(position);
        holder.name.setText(item.getName());
        // The holder may be a recycled one, so the icon, name and click listener are all set again
        // on every bind.
        Glide.with(context).load(item.getIconUrl()).into(holder.icon);
        holder.itemView.setOnClickListener(new AdLinkClickListener(context, item.getLink()));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class AdViewHolder extends RecyclerView.ViewHolder {
        final ImageView icon;
        final TextView name;

        AdViewHolder(View view) {
            super(view);
            // Every layout that layoutIds can name needs views with these two ids, or these fields
            // stay null.
            icon = view.findViewById(R.id.ad_icon);
            name = view.findViewById(R.id.ad_name);
        }
    }
}
