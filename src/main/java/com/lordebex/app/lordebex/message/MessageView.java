/*
 * View contract that receives the fetched announcement list for display.
 */
package com.lordebex.app.lordebex.message;

import com.lordebex.app.lordebex.base.mvp.MvpView;
import com.wp.commonlib.resp.MessageResp;

import java.util.List;

public interface MessageView extends MvpView {
    void setVal(List<MessageResp> list);
}
