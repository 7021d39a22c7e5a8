/*
 * Centre popup that lists IdcResp entries in a recycler view and reports the chosen entry's
 * idc_name through the OnSelectListener before closing itself. onCreate binds the adapter to the
 * constructor list and tints the header and each row with CommonManager.normalButtonColor. Because
 * the adapter is an inner class, its click handlers reach the dialog's listener and dismiss
 * directly.
 */
package com.wp.commonlib.dialog

import android.content.Context
import androidx.core.content.ContextCompat
import com.flyco.roundview.RoundTextView
import com.pridavio.baserecyclerview.BaseAdapter
import com.pridavio.baserecyclerview.LMyRecyclerView
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.interfaces.OnSelectListener
import com.wp.commonlib.CommonManager
import com.wp.commonlib.R
import com.wp.commonlib.databinding.ItemChooseCloud2Binding
import com.wp.commonlib.resp.IdcResp
import com.wp.commonlib.utils.FocusViewManager
import com.wp.commonlib.utils.ScreenUtil

/**
 * 选择镜像服务器
 * */
class ChooseCloudDialog(context: Context, var list: List<IdcResp>, var listener: OnSelectListener) :
    CenterPopupView(context) {
    override fun getImplLayoutId(): Int {
        return R.layout.dialog_choose_cloud_2
    }

    override fun onCreate() {
        super.onCreate()
        var adapter = ChooseCloudAdapter()
        findViewById<LMyRecyclerView>(R.id.listCloud).setAdapter(adapter)
        // The cast only changes the static type; the adapter receives the same list object the
        // caller passed in.
        adapter.setNewInstance(list as MutableList<IdcResp>)
        findViewById<RoundTextView>(R.id.tv_type).getDelegate().setBackgroundColor(
            ContextCompat.getColor(context, CommonManager.normalButtonColor)
        );
    }

    override fun getMaxHeight(): Int {
        // Caps the popup at 80% of the screen height, e.g. a 1080 px screen gives 864.
        return (ScreenUtil.getScreenHeight(context) * .8f).toInt()
    }

    inner class ChooseCloudAdapter : BaseAdapter<IdcResp, ItemChooseCloud2Binding>(
        R.layout.item_choose_cloud2) {
        override fun convert(
            binding: ItemChooseCloud2Binding?,
            position: Int,
            item: IdcResp?
        ) {
            binding?.llInfo?.let {
                FocusViewManager.setFocusWithRedBg(it)
                it.getDelegate().setBackgroundColor(
                    ContextCompat.getColor(context, CommonManager.normalButtonColor)
                );
            }
            binding?.imgIcon?.setImageUri(item?.idc_icon)
            binding?.tvInfo?.text = item?.idc_name
            //第一个请求焦点
            if (position == 0) binding?.tvInfo?.requestFocus()
            // Only an explicit false dims and disables the row text; a null status or a null item
            // keeps it enabled at full opacity. Both branches set the values because recycled rows
            // keep their previous state.
            if (item?.idc_status == false) {
                binding?.tvInfo?.alpha = .5f
                binding?.tvInfo?.isEnabled = false
            } else {
                binding?.tvInfo?.alpha = 1f
                binding?.tvInfo?.isEnabled = true
            }
            // The click reports the bound position and name, then closes the dialog; a disabled
            // tvInfo gets no clicks, so unavailable entries cannot be picked.
            binding?.tvInfo?.setOnClickListener {
                listener.onSelect(position, item?.idc_name)
                dismiss()
            }
        }

    }
}
