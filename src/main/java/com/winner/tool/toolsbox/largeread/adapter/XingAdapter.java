/*
 * RecyclerView adapter that shows each ZodiacItem as a row with a picture, a name and a date,
 * built from the item_xing layout. setData swaps in a new list and redraws everything.
 */
package com.winner.tool.toolsbox.largeread.adapter;

import android.content.Context;
import android.hyctswt.qswnh.R;
import android.view.*;
import android.widget.*;

import androidx.recyclerview.widget.RecyclerView;

import java.util.*;

import model.ZodiacItem;

public class XingAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context context;
    /**
     * Starts empty, so the item count is 0 before setData. The list passed in is held by
     * reference, not copied.
     */
    private List<ZodiacItem> data = new ArrayList<>();

    public XingAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<ZodiacItem> data) {
        this.data = data;
        // Refreshes the whole list, since changes inside the new list are not tracked.
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // An empty anonymous ViewHolder, so each bind looks the three views up again rather than
        // caching them.
        return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_xing, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        View row = holder.itemView;
        ((ImageView) row.findViewById(R.id.xing_image)).setImageResource(data.get(position).image);
        ((TextView) row.findViewById(R.id.xing_name)).setText(data.get(position).name);
        ((TextView) row.findViewById(R.id.xing_date)).setText(data.get(position).date);
    }

    @Override
    public int getItemCount() {
        // Calling setData with null makes this throw.
        return data.size();
    }
}
