/*
 * Fills an adapter view with one cell per AppsData.Apps entry, showing its name and icon through
 * the item_apps_child binding. getView reuses recycled cells. The ChildHolder stored in each
 * cell's tag carries the binding, so the binding is created only once per inflated view.
 */
package com.lordebex.app.lordebex.apps;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.databinding.DataBindingUtil;

import com.lordebex.app.R;
import com.lordebex.app.databinding.ItemAppsChildBinding;

import java.util.List;

/**
 * Grid of one category's apps: icon and name per cell.
 */
public class AppChildAdapter extends BaseAdapter {

    private Context context;

    private List<AppsData.Apps> datas;

    public AppChildAdapter(Context context, List<AppsData.Apps> datas) {
        this.context = context;
        this.datas = datas;
    }

    @Override
    public int getCount() {
        return datas.size();
    }

    @Override
    public Object getItem(int position) {
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids are not stable when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ChildHolder holder;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_apps_child, null);
            holder = new ChildHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ChildHolder) convertView.getTag();
        }
        holder.binding.tvName.setText(datas.get(position).getName());
        // getIcon is used as a drawable resource id and set as the background, not as the image
        // content.
        holder.binding.img.setBackgroundResource(datas.get(position).getIcon());
        return convertView;
    }

    private class ChildHolder {
        private ItemAppsChildBinding binding;

        public ChildHolder(View view) {
            binding = DataBindingUtil.bind(view);
        }
    }
}
