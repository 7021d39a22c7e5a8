// Stand-in for the Umeng push SDK's card message dialog; the stand-in never shows one.
package com.umeng.message.inapp;

import android.app.DialogFragment;

@SuppressWarnings("deprecation")
public class UmengCardMessage extends DialogFragment {
}
