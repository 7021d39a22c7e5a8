package com.lordebex.app.lordebex.line

import android.app.Activity
import android.graphics.Color
import android.view.View
import android.view.View.OnFocusChangeListener
import androidx.core.content.ContextCompat
import com.lordebex.app.MainActivity
import com.lordebex.app.R
import com.lordebex.app.databinding.ItemLineBinding
import com.lordebex.app.lordebex.event.ToUserEvent
import com.lordebex.app.lordebex.login.LoginActivity
import com.pridavio.baserecyclerview.BaseAdapter
import com.pridavio.shadowsocks.core.Core
import com.pridavio.shadowsocks.core.VpnManager
import com.pridavio.shadowsocks.core.acl.Acl
import com.pridavio.shadowsocks.core.bg.BaseService
import com.pridavio.shadowsocks.core.database.ProfileManager
import com.pridavio.shadowsocks.core.preference.DataStore
import com.wp.commonlib.resp.PingEntity
import com.wp.commonlib.utils.NetUtils
import com.wp.commonlib.utils.TVManager
import org.greenrobot.eventbus.EventBus
import java.net.MalformedURLException
import java.net.URL

class LineAdapter : BaseAdapter<LProfile, ItemLineBinding>(R.layout.item_line) {

    /**
     * Kept in the companion, so the last clicked row is shared by every adapter instance.
     */
    companion object {
        //列表中最后一次选中的线路位置
        var curPosition = -1
    }

    var curFocus: Int = -1


    /**
     * Pings every row before showing the list. Callbacks index data by position, so the ping list
     * must keep data's order.
     */
    override fun setNewData(data: MutableList<LProfile>?) {
        val pings = data?.map { PingEntity(it.profile?.host, it.profile?.remotePort) }

        NetUtils.ping(pings, object : NetUtils.OnPingListener {
            override fun success(position: Int, ms: Long) {
                // Delay shows as "42ms" for a 42 ms ping. A failure shows 超时, which convert
                // colours red.
                data?.get(position)?.delay = ms.toString() + "ms"
                data?.get(position)?.isOpen = true
                notifyItemChanged(position)
            }

            override fun fail(position: Int, e: Throwable) {
                data?.get(position)?.isOpen = false
                data?.get(position)?.delay = "超时"
                notifyItemChanged(position)
            }
        }, false)

        super.setNewData(data)
    }


    override fun convert(binding: ItemLineBinding, position: Int, entity: LProfile) {

        // On TV, rows are made focusable so remote navigation can highlight them.
        if (TVManager.isTv(context)) {
            binding.root.isFocusable = true
            binding.root.onFocusChangeListener =
                OnFocusChangeListener { v, hasFocus ->
                    if (hasFocus) {
                        curFocus = position
                        binding.root.setBackgroundColor(
                            ContextCompat.getColor(
                                context,
                                R.color.focus_bg
                            )
                        )
                    } else {
                        binding.root.setBackgroundColor(
                            ContextCompat.getColor(
                                context,
                                R.color.white
                            )
                        )
                    }
                }
        }
        // A row other than the last clicked one is marked only if its name matches the stored
        // current profile's name.
        if (curPosition != position) {

            val profile = ProfileManager.getProfile(DataStore.profileId)

            if (profile?.name != entity.lineName) {
                binding.rlSelect.visibility = View.INVISIBLE
            } else {
                binding.rlSelect.visibility = View.VISIBLE
            }
        } else {
            binding.rlSelect.visibility = View.VISIBLE
        }


        binding.tvDelay.text = entity.delay
        if ("超时" == entity.delay) {
            binding.tvDelay.setTextColor(Color.RED)
        } else
            binding.tvDelay.setTextColor(ContextCompat.getColor(context, R.color.black))

        if (entity.isOpen) {
            binding.imgOpen.visibility = View.VISIBLE
        } else {
            binding.imgOpen.visibility = View.INVISIBLE
        }


        binding.root.setOnClickListener {
            // deny or invalid sends the user to log in. expires posts ToUserEvent and closes the
            // line screen.
            if (entity.status == "deny" || entity.status == "invalid") {
                LoginActivity.commonToLogin(context)
            } else if (entity.status == "expires") {
                EventBus.getDefault().post(ToUserEvent(context))
                LineActivity.line.finish()
            } else {
                // Rows whose ping failed ignore the click.
                if (entity.isOpen) {
                    val cr: Acl = Acl.customRules
                    // Rules are cleared first, so only this row's acl is in effect.
                    cr.urls.clear()
                    val urlString: String? = entity.acl
                    // An empty or malformed acl leaves the custom rules empty.
                    if (!urlString.isNullOrEmpty()) try { cr.urls.add(URL(urlString)) } catch (e: MalformedURLException) {}

                    //设置自定义规则
                    Acl.customRules = cr

                    curPosition = position

                    val id = entity.profile?.id
                    id?.let { Core.switchProfile(it) }
                    // When stopped, startConnect gets 0L. Otherwise it gets the row's profile id.
                    if (VpnManager.instance.state == BaseService.State.Stopped) {
                        MainActivity.mainActivity.startConnect(0L)
                    } else {
                        val profileId = entity.profile?.id
                        profileId?.let { it1 ->
                            MainActivity.mainActivity.startConnect(
                                it1
                            )
                        }
                    }

                    notifyDataSetChanged()
                    (context as Activity).finish()
                }
            }
        }

        binding.tvName.text = entity.lineName
    }

}
