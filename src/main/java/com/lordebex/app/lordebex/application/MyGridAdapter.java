/*
 * Grid adapter that shows each AppResp.Entity as an image and a name. It recycles rows through a
 * Holder stored as the view's tag. Tapping a row opens a choice dialog with three buttons: launch
 * the entry's app URL, its pad app URL, or its web URL with ACTION_VIEW. A second dialog is used
 * to report launch failures for the first two choices.
 */
package com.lordebex.app.lordebex.application;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lordebex.app.R;
import com.lordebex.app.lordebex.utils.DialogHelper;
import com.wp.commonlib.resp.AppResp;
import com.wp.commonlib.views.GlideImageView;

import java.util.ArrayList;
import java.util.List;

public class MyGridAdapter extends BaseAdapter {
    private Activity context;
    private List<AppResp.Entity> res = new ArrayList<>();
    /**
     * One helper offers the three open choices and the other reports failures; both come from
     * DialogHelper.getInstance().
     */
    DialogHelper helper_show = DialogHelper.getInstance();
    DialogHelper helper_error = DialogHelper.getInstance();

    public MyGridAdapter(Activity context) {
        this.context = context;
    }

    /**
     * The list is kept by reference, not copied; passing null makes getCount throw on the next
     * layout.
     */
    public void setData(List<AppResp.Entity> data) {
        res = data;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return res.size();
    }

    @Override
    public Object getItem(int i) {
        return res.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The id is just the position, so ids are not stable when setData swaps the list.
        return i;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        Holder holder;
        // A row is inflated only when no recycled view is offered; otherwise the Holder saved in
        // its tag avoids repeated findViewById calls.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_app, null);
            holder = new Holder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }
        holder.img.setImageUri(res.get(position).getUrl());
        holder.tvName.setText(res.get(position).getName());
        // The listener is replaced on every bind because a recycled row may now show a different
        // position. The final position parameter is what the nested listeners read.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The last three strings name the app, HD and web choices, in the same order as
                // the button 1, 2 and 3 listeners set below.
                helper_show.loadDialog(context, 1, "打开方式"
                        , "APP不能解锁的请尝试网页版"
                        , "打开" + res.get(position).getName() + "APP"
                        , "打开" + res.get(position).getName() + "HD版"
                        , "打开" + res.get(position).getName() + "网页版");
                helper_show.setOnBtn1ClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // The choice dialog is dismissed before launching, so it does not
                            // remain when the user comes back.
                            helper_show.dismiss();
                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(res.get(position).getAppUrl()));
                            context.startActivity(intent);
                        } catch (Exception e) {
                            // Anything thrown while parsing or launching lands here, such as no
                            // installed activity handling the URL. The user gets a one-button
                            // dialog naming the entry.
                            helper_error.loadDialog(context, 1, "没有安装" + res.get(position).getName(), ""
                                    , "确定", "");
                            helper_error.setOnBtn1ClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    helper_error.dismiss();
                                }
                            });
                            helper_error.show();
                        }
                    }
                });
                helper_show.setOnBtn2ClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            helper_show.dismiss();
                            // Same flow as button 1 but with the pad app URL.
                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(res.get(position).getPadAppUrl()));
                            context.startActivity(intent);
                        } catch (Exception e) {
                            helper_error.loadDialog(context, 1, "没有安装" + res.get(position).getName(), ""
                                    , "确定", "");
                            helper_error.setOnBtn1ClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    helper_error.dismiss();
                                }
                            });
                            helper_error.show();
                        }
                    }
                });
                helper_show.setOnBtn3ClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        helper_show.dismiss();
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_VIEW);
                        // The web choice builds the same ACTION_VIEW intent in steps, with the
                        // entry's web URL as data.
                        intent.setData(Uri.parse(res.get(position).getWebUrl()));
                        context.startActivity(intent);
                    }
                });
                helper_show.show();
            }
        });
        return convertView;
    }

    /**
     * Caches the two child views of an item_app row so each bind only sets the image URI and the
     * name.
     */
    private class Holder {
        GlideImageView img;
        TextView tvName;

        public Holder(View view) {
            img = view.findViewById(R.id.img);
            tvName = view.findViewById(R.id.tv_name);
        }
    }


}
