/*
 * Concrete activity with no members; all behavior comes from BaseWXPayEntryActivity.
 */
package com.lordebex.app.wxapi;

import com.wp.commonlib.third.BaseWXPayEntryActivity;

public class WXPayEntryActivity extends BaseWXPayEntryActivity {
}
