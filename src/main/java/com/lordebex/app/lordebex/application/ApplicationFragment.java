/*
 * One pager page: a grid of app entries whose list comes from the "data" argument set by
 * ApplicationActivity.setVal, shown through a MyGridAdapter built in onCreateView.
 */
package com.lordebex.app.lordebex.application;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import androidx.fragment.app.Fragment;

import com.lordebex.app.R;
import com.wp.commonlib.resp.AppResp;

import java.util.List;

public class ApplicationFragment extends Fragment {
    private GridView gridView;
    private MyGridAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With a null parent the inflated root's layout params are not applied, and the view is
        // not attached here; the pager attaches it.
        View v = inflater.inflate(R.layout.fragment_app, null);
        gridView = v.findViewById(R.id.grid);
        adapter = new MyGridAdapter(getActivity());
        // Arguments must be set before the view is created; without them getArguments() is null
        // and this line throws.
        adapter.setData((List<AppResp.Entity>) getArguments().getSerializable("data"));
        gridView.setAdapter(adapter);
        return v;
    }

    /**
     * Only usable after onCreateView, since the adapter is created there and is null before it.
     */
    public void setData(List<AppResp.Entity> data) {
        adapter.setData(data);
    }
}
