/*
 * Backs a dropdown of plain strings with a case-insensitive substring filter. allItems holds the
 * full list and is only read, while each filter result replaces shownItems. getCount, getItem and
 * getView all read shownItems, so positions change after every filter. Rows are TextViews built in
 * code and reused when the recycled view is one.
 */
package org.lorvotec.mall.adapter;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Text rows for the account page's searchable spinners. The filter keeps the items containing
 * the typed text (ignoring case); positions and getItem refer to the filtered rows.
 */
public class SimpleListAdapter extends BaseAdapter implements Filterable {
    private final Context context;
    private final List<String> allItems;
    private List<String> shownItems;
    private Filter filter;

    public SimpleListAdapter(Context context, ArrayList<String> items) {
        this.context = context;
        // A null list becomes empty; a given list is kept by reference, so later changes to it
        // reach the next filter run.
        this.allItems = items == null ? new ArrayList<String>() : items;
        // A separate list, so replacing or filtering the shown rows never changes allItems.
        this.shownItems = new ArrayList<>(this.allItems);
    }

    @Override
    public int getCount() {
        return shownItems.size();
    }

    @Override
    public Object getItem(int position) {
        // Out-of-range positions give null instead of throwing.
        return position >= 0 && position < shownItems.size() ? shownItems.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView textView;
        if (convertView instanceof TextView) {
            textView = (TextView) convertView;
        } else {
            textView = new TextView(context);
            // 12dp of padding on every side, converted to pixels for the device density.
            int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12,
                    context.getResources().getDisplayMetrics());
            textView.setPadding(padding, padding, padding, padding);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            textView.setTextColor(Color.parseColor("#333333"));
        }
        textView.setText(shownItems.get(position));
        return textView;
    }

    @Override
    public Filter getFilter() {
        // Created on first use and then reused for every later call.
        if (filter == null) {
            filter = new Filter() {
                @Override
                protected FilterResults performFiltering(CharSequence constraint) {
                    List<String> result = new ArrayList<>();
                    // Locale.ROOT lowercasing avoids locale-specific case rules; a null or blank
                    // constraint gives an empty key that keeps every item.
                    String key = constraint == null ? "" : constraint.toString().trim().toLowerCase(Locale.ROOT);
                    for (String item : allItems) {
                        // Null items pass only with an empty key; e.g. key "ab" keeps "Cab" and
                        // drops "Acb".
                        if (key.isEmpty() || (item != null && item.toLowerCase(Locale.ROOT).contains(key))) {
                            result.add(item);
                        }
                    }
                    FilterResults results = new FilterResults();
                    results.values = result;
                    results.count = result.size();
                    return results;
                }

                @SuppressWarnings("unchecked")
                @Override
                protected void publishResults(CharSequence constraint, FilterResults results) {
                    // Filter calls this on the UI thread after performFiltering has run on a
                    // worker thread.
                    shownItems = (List<String>) results.values;
                    notifyDataSetChanged();
                }
            };
        }
        return filter;
    }
}
