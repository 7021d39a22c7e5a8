/*
 * Concrete activity with no members; all behavior is inherited from BaseWXEntryActivity.
 */
package com.lordebex.app.wxapi;

import com.wp.commonlib.third.BaseWXEntryActivity;

public class WXEntryActivity extends BaseWXEntryActivity {

}
