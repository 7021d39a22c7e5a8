/*
 * Holds proxy defaults as three single beans (an app mode string, an app show string, and a global
 * select flag with its two messages) plus a list of per-app entries. Everything is plain storage
 * except getApplist, which never returns null. Each per-app entry pairs a boolean select with one
 * message for the true case and one for the false case, the same shape SelectGlobalBean uses for
 * the global flag.
 */
package com.wp.commonlib.resp;

import java.util.ArrayList;
import java.util.List;

public class ProxyDefaultResp extends Resp {

    /**
     * appmode, appshow and select_global are null until set; only applist has a null fallback in
     * its getter.
     */
    private AppmodeBean appmode;
    private AppshowBean appshow;
    private SelectGlobalBean select_global;
    private List<ApplistBean> applist;

    public SelectGlobalBean getSelect_global() {
        return select_global;
    }

    public void setSelect_global(SelectGlobalBean select_global) {
        this.select_global = select_global;
    }

    public AppshowBean getAppshow() {
        return appshow;
    }

    public void setAppshow(AppshowBean appshow) {
        this.appshow = appshow;
    }

    public AppmodeBean getAppmode() {
        return appmode;
    }

    public void setAppmode(AppmodeBean appmode) {
        this.appmode = appmode;
    }

    public List<ApplistBean> getApplist() {
        // When applist is null this builds a new empty ArrayList on every call and does not store
        // it, so items added to that result are lost; once a list has been set, the same list
        // object comes back and changes to it persist.
        return applist == null ? new ArrayList<>() : applist;
    }

    public void setApplist(List<ApplistBean> applist) {
        this.applist = applist;
    }

    public static class AppmodeBean {

        private String appmode;

        public String getAppmode() {
            return appmode;
        }

        public void setAppmode(String appmode) {
            this.appmode = appmode;
        }
    }

    public static class AppshowBean {

        private String appshow;

        public String getAppshow() {
            return appshow;
        }

        public void setAppshow(String appshow) {
            this.appshow = appshow;
        }
    }

    public static class SelectGlobalBean {

        /**
         * A primitive boolean, so it reads false until set, and its getter takes the is prefix
         * instead of get.
         */
        private boolean select_global;
        private String select_global_true_msg;
        private String select_global_false_msg;

        public boolean isSelect_global() {
            return select_global;
        }

        public void setSelect_global(boolean select_global) {
            this.select_global = select_global;
        }

        public String getSelect_global_true_msg() {
            return select_global_true_msg;
        }

        public void setSelect_global_true_msg(String select_global_true_msg) {
            this.select_global_true_msg = select_global_true_msg;
        }

        public String getSelect_global_false_msg() {
            return select_global_false_msg;
        }

        public void setSelect_global_false_msg(String select_global_false_msg) {
            this.select_global_false_msg = select_global_false_msg;
        }
    }

    public static class ApplistBean {

        private String appname;
        private String appicon;
        private String PackageName;
        /**
         * isopen is a String while select is a boolean; no code here ties one field to the other.
         */
        private String isopen;
        private boolean select;
        private String select_true_msg;
        private String select_false_msg;

        public String getSelect_true_msg() {
            return select_true_msg;
        }

        public void setSelect_true_msg(String select_true_msg) {
            this.select_true_msg = select_true_msg;
        }

        public String getSelect_false_msg() {
            return select_false_msg;
        }

        public void setSelect_false_msg(String select_false_msg) {
            this.select_false_msg = select_false_msg;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }

        public String getPackageName() {
            return PackageName;
        }

        public void setPackageName(String value) {
            this.PackageName = value;
        }

        public String getIsopen() {
            return isopen;
        }

        public void setIsopen(String isopen) {
            this.isopen = isopen;
        }

        public String getAppname() {
            return appname;
        }

        public void setAppname(String appname) {
            this.appname = appname;
        }

        public String getAppicon() {
            return appicon;
        }

        public void setAppicon(String appicon) {
            this.appicon = appicon;
        }
    }
}
