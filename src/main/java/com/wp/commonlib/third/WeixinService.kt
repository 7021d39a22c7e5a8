/*
 * Handles WeChat login and in-app payment through the WeChat open SDK. init copies the app id,
 * secret, signing key, merchant id and notify URL from config into the public fields and registers
 * wxApi; wxLogin and pay read those fields, so init must run first. pay builds a sorted parameter
 * map, signs it with key via SignUtils and turns it into XML with toXml and MapEntryConverter. It
 * then posts the XML to UnifiedOrderUrl on an io thread and parses the reply with toResult. On
 * SUCCESS it sends a freshly signed PayReq to the WeChat app; otherwise the error reaches
 * PayManager's pay listener on the main thread.
 */
package com.wp.commonlib.third

import android.app.Activity
import android.content.Context
import android.os.SystemClock
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.thoughtworks.xstream.XStream
import com.thoughtworks.xstream.converters.Converter
import com.thoughtworks.xstream.converters.MarshallingContext
import com.thoughtworks.xstream.converters.UnmarshallingContext
import com.thoughtworks.xstream.io.HierarchicalStreamReader
import com.thoughtworks.xstream.io.HierarchicalStreamWriter
import com.thoughtworks.xstream.security.NoTypePermission
import com.thoughtworks.xstream.security.NullPermission
import com.thoughtworks.xstream.security.PrimitiveTypePermission
import com.wp.commonlib.resp.PaymentResp
import com.wp.commonlib.utils.SysTools
import com.wp.commonlib.utils.ToastUtil
import com.wp.commonlib.utils.UserManager
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import java.io.IOException
import java.util.AbstractMap
import java.util.HashMap
import java.util.Random
import java.util.SortedMap
import java.util.TreeMap

object WeixinService {
    @JvmField
    var wxApi: IWXAPI? = null
    @JvmField
    var AppId = "YOUR_WECHAT_APP_ID"
    @JvmField
    var MchId = "YOUR_WECHAT_MCH_ID"
    @JvmField
    var AppSecret = "YOUR_WECHAT_APP_SECRET"
    @JvmField
    var NotifyUrl = ""
    const val UnifiedOrderUrl = "https://api.mch.weixin.qq.com/pay/unifiedorder"//统一下单Url
    @JvmField
    var key = "YOUR_WECHAT_API_KEY"//签名key

    fun init(activity: Activity, wechat1: PaymentResp.wechat?) {
        AppId = wechat1!!.getAPPID()
        AppSecret = wechat1.getAPPSECRET()
        key = wechat1.getKEY()
        MchId = wechat1.getMCH_ID()
        NotifyUrl = wechat1.getNOTIFY_URL()
        wxApi = WXAPIFactory.createWXAPI(activity, AppId)
        // The app id must be registered before wxLogin or pay send any request through wxApi.
        wxApi!!.registerApp(AppId)
    }

    /**
     * 微信登陆
     */
    fun wxLogin(activity: Activity) {
        // Calling this before init throws, because wxApi is still null.
        if (!wxApi!!.isWXAppInstalled) {
            ToastUtil.showCenterToast(activity, "未安装微信")
            return
        }
        val req = SendAuth.Req()
        req.scope = "snsapi_userinfo"
        // The state value comes from the thread's CPU-time clock and is echoed back in the
        // authorization response.
        req.state = (SystemClock.currentThreadTimeMillis()).toString()
        wxApi?.sendReq(req)
    }

    /**
     * 微信支付
     */
    fun pay(orderNo: String, description: String, context: Context, totalFee: String) {
        var totalFeeFen = 1
        try {
            // Only whole yuan parse: "12" becomes 1200 fen. Input such as "12.5" throws
            // NumberFormatException, and the total stays at 1 fen.
            totalFeeFen = Integer.parseInt(totalFee) * 100 //将"元" 转换为 "分"
        } catch (e: NumberFormatException) {
        }

        // When wxApi is null, this check is skipped and the order is still placed; the later
        // sendReq then does nothing.
        if (wxApi != null && !wxApi!!.isWXAppInstalled) {
            ToastUtil.showCenterToast(context, "未安装微信")
            return
        }
        // TreeMap iterates keys in ascending order, so the XML elements come out sorted by name.
        val unifiedParams: SortedMap<String, String> = TreeMap<String, String>()
        unifiedParams["appid"] = AppId // APPID
        unifiedParams["attach"] = UserManager.getUserName() + "|" + PayManager.getVipType()
        unifiedParams["body"] = description // 商品描述
        unifiedParams["mch_id"] = MchId // 商家id
        unifiedParams["nonce_str"] = getNonceStr()
        unifiedParams["notify_url"] = NotifyUrl // 微信服务器通知url
        unifiedParams["out_trade_no"] = orderNo// 商户订单号
        unifiedParams["spbill_create_ip"] = SysTools.getLocalHostIp(context) // 手机的ip地址
        unifiedParams["total_fee"] = totalFeeFen.toString() // 支付总额 单位: 分
        unifiedParams["trade_type"] = "APP"
        // The signature is computed before the "sign" entry is added, so the signature is not part
        // of its own input.
        unifiedParams["sign"] = SignUtils.createWxSign(key, unifiedParams) // 签名
        val req = toXml(unifiedParams)

        // subscribeOn runs this blocking HTTP call on an io thread, and observeOn delivers the
        // outcome on the main thread.
        Observable.create<String> { emitter ->
            val request = Request.Builder().url(UnifiedOrderUrl).post(RequestBody.create(MediaType.parse("application/xml,charset=utf-8"), req)).build()
            try {
                val httpClient = OkHttpClient()
                val result = httpClient.newCall(request).execute()

                val text = result.body()!!.string()

                val respResult = toResult(text)

                // Any result other than SUCCESS becomes an error carrying return_msg, which the
                // error consumer passes to onFail.
                if (respResult.getResult_code() != null && respResult.getResult_code() == "SUCCESS") {

                    val req = PayReq()
                    req.appId = respResult.getAppid()
                    req.partnerId = respResult.getMch_id()
                    req.prepayId = respResult.getPrepay_id()
                    req.packageValue = "Sign=WXPay"
                    // The payment request gets a new nonce, and its timestamp is whole seconds:
                    // milliseconds divided by 1000.
                    req.nonceStr = getNonceStr()
                    req.timeStamp = (System.currentTimeMillis() / 1000).toString()
                    req.sign = SignUtils.createWxSign(req, key)
                    wxApi?.sendReq(req)

                    // The emitted value is ignored by the success consumer; it only marks that the
                    // request was sent.
                    emitter.onNext("")
                } else {
                    emitter.onError(Exception(respResult.getReturn_msg()))
                }
            } catch (e: IOException) {
                emitter.onError(e)
            }

        }.observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe({ p0 -> }, { p0 -> PayManager.getPayListener().onFail(p0?.message) })
    }

    /**
     * 转换为 UnifiedOrderResp
     */
    private fun toResult(response: String): UnifiedOrderResp {
        val xStream = XStream()
        // All types are denied first. Then only null, primitives, UnifiedOrderResp and String are
        // allowed, so the reply can only build those.
        xStream.addPermission(NoTypePermission.NONE)
        xStream.addPermission(NullPermission.NULL)
        xStream.addPermission(PrimitiveTypePermission.PRIMITIVES)
        xStream.allowTypes(arrayOf<Class<*>>(UnifiedOrderResp::class.java, String::class.java))
        // The reply's root <xml> element maps onto UnifiedOrderResp.
        xStream.alias("xml", UnifiedOrderResp::class.java)
        return xStream.fromXML(response) as UnifiedOrderResp
    }

    /**
     * 生成 xml字符串
     *
     */
    private fun toXml(req: Any): String {
        val xStream = XStream()
        xStream.registerConverter(MapEntryConverter()) // 转换 Map 对象
        // 设置根节点名称 (Map 中的Key)
        xStream.alias("xml", TreeMap::class.java)
        xStream.setMode(XStream.NO_REFERENCES)
        var xmlStr = xStream.toXML(req)
        // XStream writes an underscore in element names as "__". This replace turns that back, so
        // for example mch_id keeps its single underscore.
        xmlStr = xmlStr.replace("__", "_")

        return xmlStr
    }

    class MapEntryConverter : Converter {
        override fun canConvert(type: Class<*>?): Boolean {
            // Accepts any AbstractMap subclass, which covers the TreeMap passed by pay and the
            // HashMap built in unmarshal.
            return AbstractMap::class.java.isAssignableFrom(type!!)
        }

        override fun marshal(value: Any, writer: HierarchicalStreamWriter, context: MarshallingContext) {

            val map = value as AbstractMap<String, String>

            // Each entry becomes one child element named by its key. A null value produces an
            // empty element.
            for ((key1, value1) in map) {
                writer.startNode(key1)
                if (value1 != null)
                    writer.setValue(value1.toString())
                writer.endNode()
            }

        }

        override fun unmarshal(reader: HierarchicalStreamReader, context: UnmarshallingContext): Any {

            // Only one level of child elements is read into the map. If a name repeats, the last
            // value wins.
            val map = HashMap<String, String>()

            while (reader.hasMoreChildren()) {
                reader.moveDown()

                val key = reader.nodeName
                val value = reader.value
                map[key] = value

                reader.moveUp()
            }

            return map
        }
    }

    /**
     * 生成 随机串
     *
     */
    private fun getNonceStr(): String {
        // The 62 characters here are letters and digits, and 32 of them are drawn at random, so
        // each nonce is 32 characters long.
        val chars = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789"
        val res = StringBuilder()
        for (i in 0..31) {
            val index = Random().nextInt(chars.length)
            res.append(chars[index])
        }
        return res.toString()
    }

}
