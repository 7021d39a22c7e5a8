/*
 * Binds each announcement row: it shows the message content, applies the focus line background to
 * the row's root layout, and opens WebViewActivity with the item's URL and content when the row is
 * tapped.
 */
package com.lordebex.app.lordebex.message;

import com.lordebex.app.databinding.ItemMsgBinding;
import com.lordebex.app.lordebex.web.WebViewActivity;
import com.pridavio.baserecyclerview.BaseAdapter;
import com.wp.commonlib.resp.MessageResp;
import com.wp.commonlib.utils.FocusViewManager;

public class MessageAdapter extends BaseAdapter<MessageResp, ItemMsgBinding> {
    public MessageAdapter(int layoutId) {
        super(layoutId);
    }

    @Override
    protected void convert(ItemMsgBinding binding, int position, MessageResp item) {
        binding.tvMsg.setText(item.getContent());
        FocusViewManager.INSTANCE.setFocusWithLineBg(binding.llRoot);
        binding.getRoot().setOnClickListener(view -> WebViewActivity.startSelf(getContext(), item.getUrl(), item.getContent()));
    }
}
