/*
 * Builds and shows AlertDialog confirm prompts. Every showConfirmDialog overload fills in null for
 * the missing title, cancel text or listeners and ends in the full version with canDismiss. That
 * version needs an Activity context and adds an optional bold custom title. It puts the confirm
 * text on the negative button and the optional cancel text on the positive button, and each button
 * dismisses the dialog before calling its listener.
 */
package com.wp.commonlib.dialog

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.Typeface
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.wp.commonlib.utils.DensityUtil

object DialogHelper {

    fun showConfirmDialog(context: Context, msg: String, confirmTxt: String) {
        showConfirmDialog(context, msg, confirmTxt, null)
    }

    fun showConfirmDialog(context: Context, title: String, msg: String, confirmTxt: String) {
        showConfirmDialog(
            context,
            title,
            msg,
            confirmTxt,
            null
        )
    }

    fun showConfirmDialog(
        context: Context,
        msg: String,
        confirmTxt: String,
        confirmClickListener: DialogInterface.OnClickListener?
    ) {
        showConfirmDialog(context, null, msg, confirmTxt, confirmClickListener, null, null)
    }

    fun showConfirmDialog(
        context: Context,
        title: String,
        msg: String?,
        confirmTxt: String,
        confirmClickListener: DialogInterface.OnClickListener?
    ) {
        showConfirmDialog(context, title, msg, confirmTxt, confirmClickListener, null, null)
    }

    fun showConfirmDialog(
        context: Context,
        msg: String,
        confirmTxt: String,
        confirmClickListener: DialogInterface.OnClickListener?,
        cancelTxt: String?,
        cancelClickListener: DialogInterface.OnClickListener?
    ) {
        showConfirmDialog(
            context,
            null,
            msg,
            confirmTxt,
            confirmClickListener,
            cancelTxt,
            cancelClickListener
        )
    }

    @JvmOverloads
    fun showConfirmDialog(
        context: Context,
        title: String?,
        msg: String?,
        confirmTxt: String,
        confirmClickListener: DialogInterface.OnClickListener?,
        cancelTxt: String?,
        cancelClickListener: DialogInterface.OnClickListener?,
        canDismiss: Boolean = true
    ) {
        // The cast throws ClassCastException when the context is not an Activity, for example an
        // application context. A destroyed Activity makes the call return with nothing shown.
        val builder = AlertDialog.Builder(context as Activity)
        if (context.isDestroyed) return;
        if (title != null) {
            val tvTitle = TextView(context)
            tvTitle.textSize = 18f
            tvTitle.setTextColor(Color.BLACK)
            tvTitle.setTypeface(Typeface.DEFAULT_BOLD)
            tvTitle.text = title
            val padding: Int = DensityUtil.dp2px(20f)
            tvTitle.setPadding(padding, padding, padding, padding)
            // Once a custom title view is set, AlertDialog shows it in place of the plain title
            // text passed to setTitle.
            builder.setCustomTitle(tvTitle)
            builder.setTitle(title)
        }

        // Confirm sits on the negative button and cancel on the positive one, so their on-screen
        // order follows AlertDialog's button layout. With canDismiss false, back presses and
        // outside touches no longer close the dialog; only the buttons do.
        builder.setMessage(msg).setNegativeButton(
            confirmTxt,
            DialogInterface.OnClickListener { dialog, which ->
                dialog?.dismiss();
                if (confirmClickListener != null) {
                    confirmClickListener.onClick(dialog, which)
                }
            })
            .setCancelable(canDismiss)
        // Without cancel text no second button is added, and cancelClickListener is never called.
        if (cancelTxt != null) {
            builder.setPositiveButton(
                cancelTxt,
                DialogInterface.OnClickListener { dialog, which ->
                    dialog?.dismiss()
                    if (cancelClickListener != null) {
                        cancelClickListener.onClick(dialog, which)
                    }
                })
        }

        val dialog = builder.create()

        dialog.show();
    }
}
