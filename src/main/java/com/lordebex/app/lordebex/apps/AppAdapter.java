/*
 * Feeds the categories built by AppsData.getDatas into a list: each row shows a category's name
 * and icon and hosts a grid that AppChildAdapter fills with that category's child apps. Row views
 * are recycled, with a ParentHolder kept in the view tag. Tapping any row, whatever its category,
 * runs AppActivity.showNoDialog.
 */
package com.lordebex.app.lordebex.apps;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.databinding.DataBindingUtil;

import com.lordebex.app.R;
import com.lordebex.app.databinding.ItemAppsBinding;

import java.util.List;

public class AppAdapter extends BaseAdapter {

    private Context context;

    private List<AppsData.Apps> datas;

    public AppAdapter(Context context) {
        // The data is built once here, so getCount always returns the three categories from
        // getDatas.
        datas = AppsData.getDatas();
        this.context = context;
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
        // Position doubles as the id because the list never changes after construction.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ParentHolder holder;
        // A null convertView means no recycled row is available, so one is inflated and bound
        // once.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_apps, null);
            holder = new ParentHolder(convertView);
            // The holder is stored in the tag so a recycled row skips inflating and binding.
            convertView.setTag(holder);
        } else {
            holder = (ParentHolder) convertView.getTag();
        }
        holder.binding.title.setText(datas.get(position).getName());
        holder.binding.img.setBackgroundResource(datas.get(position).getIcon());
        // A new child adapter is set on every bind, so a recycled row's grid never keeps the
        // previous category's apps.
        AppChildAdapter adapter = new AppChildAdapter(context, datas.get(position).getApps());
        holder.binding.grid.setAdapter(adapter);
        convertView.setOnClickListener(view -> {
            // The cast requires the context to be an Activity; AppActivity passes itself.
            AppActivity.showNoDialog((Activity) context);
        });
        return convertView;
    }

    private class ParentHolder {
        private ItemAppsBinding binding;

        public ParentHolder(View view) {
            binding = DataBindingUtil.bind(view);
        }
    }
}
