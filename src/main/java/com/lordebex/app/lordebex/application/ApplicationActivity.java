/*
 * Screen that shows five categories of app links in a ViewPager, with a row of text tabs above it.
 * The presenter loads an AppResp on start and calls setVal. setVal builds one ApplicationFragment
 * per category, each carrying its list as the "data" argument, and attaches the pager adapter. Tab
 * clicks go through changeTab, and pager swipes go through the scroll-state listener. Both end in
 * setTab, which moves the pager and recolours the tabs, so the page index (0 TV, 1 live, 2 video,
 * 3 music, 4 tools) must stay the same across setVal, changeTab and setTab.
 */
package com.lordebex.app.lordebex.application;

import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.lordebex.app.R;
import com.lordebex.app.databinding.ActivityApplicationBinding;
import com.lordebex.app.lordebex.base.mvp.MvpActivity;
import com.wp.commonlib.resp.AppResp;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ApplicationActivity extends MvpActivity<ApplicationPresenter, ActivityApplicationBinding> implements ApplicationView {


    /**
     * Filled only by setVal; index i here is page i in the pager and tab i in setTab.
     */
    List<ApplicationFragment> fragmentList = new ArrayList<>();

    @Override
    protected void initView() {
        binding.viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // SETTLING fires once a swipe is released and the pager animates to its target, so
                // getCurrentItem already holds the new page. For example, swiping from page 1 to 2
                // highlights the video tab.
                if (state == ViewPager.SCROLL_STATE_SETTLING) {
                    setTab(binding.viewpager.getCurrentItem());
                }
            }
        });
        // The presenter is created after the listener is attached, so the listener is already in
        // place when start() triggers the load that calls setVal.
        setPresenter(new ApplicationPresenter(this)).start();
        // The launching Intent must carry extras, because getExtras() is dereferenced directly; a
        // missing "title" key only gives a null title.
        setTitle(getIntent().getExtras().getString("title"));
    }

    @Override
    public void setVal(AppResp appResp) {
        // Five fragments, one per category; the order of the puts below fixes which list each page
        // shows.
        for (int i = 0; i < 5; i++) {
            ApplicationFragment applicationFragment = new ApplicationFragment();
            fragmentList.add(applicationFragment);
        }
        Bundle bundle = new Bundle();
        // Each getter's list must be Serializable at runtime (for example an ArrayList), or this
        // cast throws ClassCastException.
        bundle.putSerializable("data", (Serializable) appResp.getCctv());
        fragmentList.get(0).setArguments(bundle);
        // A fresh Bundle per fragment is needed. Reusing one would give every fragment the same
        // argument map, and all five pages would read the last list put into it.
        bundle = new Bundle();
        bundle.putSerializable("data", (Serializable) appResp.getLive());
        fragmentList.get(1).setArguments(bundle);

        bundle = new Bundle();
        bundle.putSerializable("data", (Serializable) appResp.getVideo());
        fragmentList.get(2).setArguments(bundle);
        bundle = new Bundle();
        bundle.putSerializable("data", (Serializable) appResp.getMusic());
        fragmentList.get(3).setArguments(bundle);
        bundle = new Bundle();
        bundle.putSerializable("data", (Serializable) appResp.getTools());
        fragmentList.get(4).setArguments(bundle);
        // The adapter is set only after every fragment has its arguments, because
        // ApplicationFragment reads "data" in onCreateView.
        binding.viewpager.setAdapter(new MyPagerAdapter(getSupportFragmentManager(), fragmentList));
        // Starts on the TV page with its tab highlighted.
        setTab(0);
    }

    @Override
    public void changeTab(View view) {
        // Maps each tab's view id to its page index. An id not listed falls through the switch and
        // does nothing.
        int id = view.getId();
        switch (id) {
            case R.id.tv_live:
                setTab(1);
                break;
            case R.id.tv_music:
                setTab(3);
                break;
            case R.id.tv_tool:
                setTab(4);
                break;
            case R.id.tv_tv:
                setTab(0);
                break;
            case R.id.tv_video:
                setTab(2);
                break;
        }
    }

    private void setTab(int i) {
        // Moving the pager first keeps the page in step with the highlight. An index outside 0–4
        // still goes to the pager but leaves the tab colours unchanged.
        binding.viewpager.setCurrentItem(i);
        switch (i) {
            // Exactly one tab gets green_txt and the other four get gray; each case differs only
            // in which tab is green.
            case 0:
                binding.tvTv.setTextColor(ContextCompat.getColor(this, R.color.green_txt));
                binding.tvLive.setTextColor(ContextCompat.getColor(this, R.color.gray));
                binding.tvVideo.setTextColor(ContextCompat.getColor(this, R.color.gray));
                binding.tvMusic.setTextColor(ContextCompat.getColor(this, R.color.gray));
                binding.tvTool.setTextColor(ContextCompat.getColor(this, R.color.gray));
                break;
            case 1:
                binding.tvTv.setTextColor(ContextCompat.getColor(this, R.color.gray));
                binding.tvLive.setTextColor(ContextCompat.getColor(this, R.color.green_txt));
                binding.tvVideo.setTextColor(ContextCompat.getColor(this, R.color.gray));
                binding.tvMusic.setTextColor(ContextCompat.getColor(this, R.color.gray));
                binding.tvTool.setTextColor(ContextCompat.getColor(this, R.color.gray));
                break;
            case 2:
                binding.tvTv.setTextColor(ContextCompat.getColor(this, R.color.gray));
                binding.tvLive.setTextColor(ContextCompat.getColor(this, R.color.gray));
                binding.tvVideo.setTextColor(ContextCompat.getColor(this, R.color.green_txt));
                binding.tvMusic.setTextColor(ContextCompat.getColor(this, R.color.gray));
                binding.tvTool.setTextColor(ContextCompat.getColor(this, R.color.gray));
                break;
            case 3:
                binding.tvTv.setTextColor(ContextCompat.getColor(this, R.color.gray));
                binding.tvLive.setTextColor(ContextCompat.getColor(this, R.color.gray));
                binding.tvVideo.setTextColor(ContextCompat.getColor(this, R.color.gray));
                binding.tvMusic.setTextColor(ContextCompat.getColor(this, R.color.green_txt));
                binding.tvTool.setTextColor(ContextCompat.getColor(this, R.color.gray));
                break;
            case 4:
                binding.tvTv.setTextColor(ContextCompat.getColor(this, R.color.gray));
                binding.tvLive.setTextColor(ContextCompat.getColor(this, R.color.gray));
                binding.tvVideo.setTextColor(ContextCompat.getColor(this, R.color.gray));
                binding.tvMusic.setTextColor(ContextCompat.getColor(this, R.color.gray));
                binding.tvTool.setTextColor(ContextCompat.getColor(this, R.color.green_txt));
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_application;
    }
}
