/*
 * Holds one home-menu tile as six plain strings. No field is parsed or defaulted here, so callers
 * read showType, menuType and clickType themselves and must allow for null.
 */
package com.wp.commonlib.resp;

/**
 * One tile of the home menu (MENU answers a list of these).
 */
public class MainMenuResp {
    private String image;
    private String title;
    private String showType;
    private String menuType;
    private String url;
    private String clickType;

    public String getImage() {
        return image;
    }

    public String getTitle() {
        return title;
    }

    public String getShowType() {
        return showType;
    }

    public String getMenuType() {
        return menuType;
    }

    public String getUrl() {
        return url;
    }

    public String getClickType() {
        return clickType;
    }
}
