/*
 * Builds the fixed in-memory app catalogue of three categories: video, music and live. Each
 * category is an Apps node with a name, an icon resource and a list of child Apps. The children
 * are made by pairing a names array with a pictures array index by index. Apps serves at both
 * levels, and child nodes never get their own list. getDatas builds a new list on each call, so
 * callers never share one.
 */
package com.lordebex.app.lordebex.apps;

import com.lordebex.app.R;

import java.util.ArrayList;
import java.util.List;

public class AppsData {
    /**
     * A catalogue node: icon holds a drawable resource id, not an image.
     */
    public static class Apps {
        private int icon;
        private String name;

        /**
         * Set only on category nodes; for child apps it stays null.
         */
        private List<Apps> apps;

        public void setApps(List<Apps> apps) {
            this.apps = apps;
        }

        public List<Apps> getApps() {
            return apps;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getIcon() {
            return icon;
        }

        public void setIcon(int icon) {
            this.icon = icon;
        }
    }

    //视频
    public static String[] videoNames = {
            "爱奇艺", "优酷", "腾讯视频", "乐视TV", "搜狐视频", "土豆网", "PPTV", "芒果TV", "哔哩哔哩", "暴风影音"
    };

    //音乐
    public static String[] musicNames = {
            "QQ音乐", "酷狗音乐", "酷我音乐", "网易云音乐", "百度音乐", "音悦台", "豆瓣音乐", "喜马拉雅", "全民K歌"
    };

    //直播
    public static String[] liveNames = {
            "CCTV5体育", "新浪直播", "乐视体育", "腾讯直播", "NBA直播", "新英体育", "企鹅直播", "章鱼直播", "聚力体育"
    };

    //视频图片
    public static int[] videoPics = {
            R.mipmap.aiqiyi,
            R.mipmap.youku,
            R.mipmap.tengxunvideo,
            R.mipmap.leshitv,
            R.mipmap.souhuvideo,
            R.mipmap.tudou,
            R.mipmap.pptv,
            R.mipmap.mangguotv,
            R.mipmap.bilibili,
            R.mipmap.baofeng,
    };

    //音乐图片
    public static int[] musicPics = {
            R.mipmap.qqmusic,
            R.mipmap.kugoumusic,
            R.mipmap.kuwomusic,
            R.mipmap.wangyimusic,
            R.mipmap.baidumusic,
            R.mipmap.yinyuetai,
            R.mipmap.doubanmusic,
            R.mipmap.ximalaya,
            R.mipmap.qqkg
    };

    //直播图片
    public static int[] livePics = {
            R.mipmap.cctv5,
            R.mipmap.sinasports,
            R.mipmap.leshisports,
            R.mipmap.tengxunsports,
            R.mipmap.nba,
            R.mipmap.xinying,
            R.mipmap.qiezhibo,
            R.mipmap.zytv,
            R.mipmap.julisports
    };

    /**
     * 新建数据
     */
    public static List<Apps> getDatas() {
        // A fresh list on every call, so the list AppAdapter holds is its own.
        List<Apps> datas = new ArrayList<>();
        //视频
        Apps vadio = new Apps();
        vadio.setIcon(R.mipmap.vadio);
        vadio.setName("视频");

        //添加子项
        List<Apps> childsVadio = new ArrayList<>();
        // The names array sets the child count, and the pictures array must be at least as long or
        // indexing throws. Video pairs 10 names with 10 pictures, and music and live each pair 9
        // with 9.
        for (int i = 0; i < videoNames.length; i++) {
            Apps item = new Apps();
            item.setName(videoNames[i]);
            item.setIcon(videoPics[i]);
            childsVadio.add(item);
        }
        vadio.setApps(childsVadio);


        //音乐
        Apps masic = new Apps();
        masic.setIcon(R.mipmap.masic);
        masic.setName("音乐");
        List<Apps> childsMasic = new ArrayList<>();
        for (int i = 0; i < musicNames.length; i++) {
            Apps item = new Apps();
            item.setName(musicNames[i]);
            item.setIcon(musicPics[i]);
            childsMasic.add(item);
        }
        masic.setApps(childsMasic);


        //直播
        Apps zabo = new Apps();
        zabo.setIcon(R.mipmap.zabo);
        zabo.setName("直播");
        List<Apps> childsZabo = new ArrayList<>();
        for (int i = 0; i < liveNames.length; i++) {
            Apps item = new Apps();
            item.setName(liveNames[i]);
            item.setIcon(livePics[i]);
            childsZabo.add(item);
        }
        zabo.setApps(childsZabo);


        // The order added here is the row order in the list: video at position 0, music at 1 and
        // live at 2.
        datas.add(vadio);
        datas.add(masic);
        datas.add(zabo);

        return datas;
    }
}
