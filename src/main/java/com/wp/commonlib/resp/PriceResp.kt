/*
 * Holds a price response as plain mutable data: a PriceResp carries an optional list of Vips
 * entries, and each entry is a flat set of nullable String fields. Nothing here parses, converts
 * or checks a value, so each one stays text exactly as it was set, and any field never set stays
 * null. Both types implement java.io.Serializable, and because Vips is an inner class, serializing
 * an entry also writes its enclosing PriceResp.
 */
package com.wp.commonlib.resp

import java.io.Serializable

/**
 * Serializable only marks the class, so every non-transient field reachable from it, including
 * those inherited from Resp, must also be serializable for Java serialization to succeed.
 */
class PriceResp: Resp(), Serializable {
    /**
     * Null until something sets it, so callers must tell null apart from an empty list; each
     * element is a Vips bound to an enclosing PriceResp.
     */
    var vips: List<Vips>? = null

    /**
     * Declared inner, so each Vips keeps a hidden reference to a PriceResp and can only be built
     * through such an instance; Java serialization writes that outer object along with the entry.
     */
    inner class Vips : java.io.Serializable {
        /**
         * Most fields come in groups of four: a value ending in _rmb, one ending in _usd, and for
         * each a sibling that adds _name, such as yearMatchLive_rmb with yearMatchLive_rmb_name,
         * so code reading one usually needs its sibling.
         */
        var yearMatchLive_rmb: String? = null
        var yearMatchLive_rmb_name: String? = null
        var yearMatchLive_usd: String? = null
        var yearMatchLive_usd_name: String? = null
        var yearMusic_rmb: String? = null
        var yearMusic_rmb_name: String? = null
        var yearMusic_usd: String? = null
        var yearMusic_usd_name: String? = null
        var yearVideo_rmb: String? = null
        var yearVideo_rmb_name: String? = null
        var yearVideo_usd: String? = null
        var yearVideo_usd_name: String? = null
        var oneMatchLive_rmb: String? = null
        var oneMatchLive_rmb_name: String? = null
        var oneMatchLive_usd: String? = null
        var oneMatchLive_usd_name: String? = null
        var oneMusic_rmb: String? = null
        var oneMusic_rmb_name: String? = null
        var oneMusic_usd: String? = null
        var oneMusic_usd_name: String? = null
        var oneVideo_rmb: String? = null
        var oneVideo_rmb_name: String? = null
        var oneVideo_usd: String? = null
        var oneVideo_usd_name: String? = null
        /**
         * The years and months groups put only a duration before the suffix; names are
         * case-sensitive, so oneyears and oneYears would be different properties.
         */
        var oneyears_rmb: String? = null
        var oneyears_rmb_name: String? = null
        var oneyears_usd: String? = null
        var oneyears_usd_name: String? = null
        /**
         * This block breaks the pattern: the suffix sits in the middle and no _name siblings
         * exist, so lookups built from the prefix, suffix and _name rule will not find these.
         */
        var music_rmb_oneMatchLive: String? = null
        var music_rmb_twoMatchLive: String? = null
        var music_rmb_threeMatchLive: String? = null
        var music_usd_oneMatchLive: String? = null
        var music_usd_twoMatchLive: String? = null
        var music_usd_threeMatchLive: String? = null
        var video_rmb_oneMatchLive: String? = null
        var video_rmb_twoMatchLive: String? = null
        var video_rmb_threeMatchLive: String? = null
        var video_usd_oneMatchLive: String? = null
        var video_usd_twoMatchLive: String? = null
        var video_usd_threeMatchLive: String? = null
        var twoMatchLive_rmb: String? = null
        var twoMatchLive_rmb_name: String? = null
        var twoMatchLive_usd: String? = null
        var twoMatchLive_usd_name: String? = null
        var twoMusic_rmb: String? = null
        var twoMusic_rmb_name: String? = null
        var twoMusic_usd: String? = null
        var twoMusic_usd_name: String? = null
        var twoVideo_rmb: String? = null
        var twoVideo_rmb_name: String? = null
        var twoVideo_usd: String? = null
        var twoVideo_usd_name: String? = null
        var twoyears_rmb: String? = null
        var twoyears_rmb_name: String? = null
        var twoyears_usd: String? = null
        var twoyears_usd_name: String? = null
        var threeMatchLive_rmb: String? = null
        var threeMatchLive_rmb_name: String? = null
        var threeMatchLive_usd: String? = null
        var threeMatchLive_usd_name: String? = null
        var threeMusic_rmb: String? = null
        var threeMusic_rmb_name: String? = null
        var threeMusic_usd: String? = null
        var threeMusic_usd_name: String? = null
        var threeVideo_rmb: String? = null
        var threeVideo_rmb_name: String? = null
        var threeVideo_usd: String? = null
        var threeVideo_usd_name: String? = null
        var threeyears_rmb: String? = null
        var threeyears_rmb_name: String? = null
        var threeyears_usd: String? = null
        var threeyears_usd_name: String? = null
        var threemonths_rmb: String? = null
        var threemonths_rmb_name: String? = null
        var threemonths_usd: String? = null
        var threemonths_usd_name: String? = null
        var sixmonths_rmb: String? = null
        var sixmonths_rmb_name: String? = null
        var sixmonths_usd: String? = null
        var sixmonths_usd_name: String? = null
        var onemonths_rmb: String? = null
        var onemonths_rmb_name: String? = null
        var onemonths_usd: String? = null
        var onemonths_usd_name: String? = null
        /**
         * A lone field with no _rmb or _usd variant and no _name sibling.
         */
        var vip: String? = null
        var yearGameAcc_rmb: String? = null
        var yearGameAcc_rmb_name: String? = null
        var yearGameAcc_usd: String? = null
        var yearGameAcc_usd_name: String? = null
        var oneGameAcc_rmb: String? = null
        var oneGameAcc_rmb_name: String? = null
        var oneGameAcc_usd: String? = null
        var oneGameAcc_usd_name: String? = null
        var twoGameAcc_rmb: String? = null
        var twoGameAcc_rmb_name: String? = null
        var twoGameAcc_usd: String? = null
        var twoGameAcc_usd_name: String? = null
        var threeGameAcc_rmb: String? = null
        var threeGameAcc_rmb_name: String? = null
        var threeGameAcc_usd: String? = null
        var threeGameAcc_usd_name: String? = null
        /**
         * Same reversed order as the block starting at music_rmb_oneMatchLive, again without _name
         * fields, and only the one prefix exists here.
         */
        var music_rmb_oneGameAcc: String? = null
        var music_usd_oneGameAcc: String? = null
        var video_rmb_oneGameAcc: String? = null
        var video_usd_oneGameAcc: String? = null
        /**
         * The sale prefix returns to the regular four-field pattern, once each for Music, Video,
         * GameAcc and MatchLive.
         */
        var saleMusic_rmb: String? = null
        var saleMusic_rmb_name: String? = null
        var saleMusic_usd: String? = null
        var saleMusic_usd_name: String? = null
        var saleVideo_rmb: String? = null
        var saleVideo_rmb_name: String? = null
        var saleVideo_usd: String? = null
        var saleVideo_usd_name: String? = null
        var saleGameAcc_rmb: String? = null
        var saleGameAcc_rmb_name: String? = null
        var saleGameAcc_usd: String? = null
        var saleGameAcc_usd_name: String? = null
        /**
         * Last group; a new field added here also starts as null, since nothing in this class
         * assigns any other default.
         */
        var saleMatchLive_rmb: String? = null
        var saleMatchLive_rmb_name: String? = null
        var saleMatchLive_usd: String? = null
        var saleMatchLive_usd_name: String? = null
    }
}
