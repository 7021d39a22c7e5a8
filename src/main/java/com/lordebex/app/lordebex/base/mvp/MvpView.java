/*
 * Contract every MVP view meets: it supplies an Android Context.
 */
package com.lordebex.app.lordebex.base.mvp;

import android.content.Context;

public interface MvpView {
    Context getContext();
}
