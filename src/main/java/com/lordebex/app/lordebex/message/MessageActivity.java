/*
 * Announcement list screen: initView attaches a MessageAdapter to the list, then creates and
 * starts a MessagePresenter, and the fetched messages come back through setVal and replace the
 * adapter's rows.
 */
package com.lordebex.app.lordebex.message;

import com.lordebex.app.R;
import com.lordebex.app.databinding.ActivityMsgBinding;
import com.lordebex.app.lordebex.base.mvp.MvpActivity;
import com.wp.commonlib.resp.MessageResp;

import java.util.List;

public class MessageActivity extends MvpActivity<MessagePresenter, ActivityMsgBinding> implements MessageView {
    private MessageAdapter adapter;

    @Override
    protected void initView() {
        setTitle("公告");
        adapter = new MessageAdapter(R.layout.item_msg);
        binding.list.setAdapter(adapter);
        // The adapter must be set first because setVal writes into it; setPresenter returns the
        // presenter, so start can be chained.
        setPresenter(new MessagePresenter(this)).start();

    }

    @Override
    public void setVal(List<MessageResp> list) {
        adapter.setNewData(list);
    }
    @Override
    protected boolean needScrollView() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_msg;
    }
}
