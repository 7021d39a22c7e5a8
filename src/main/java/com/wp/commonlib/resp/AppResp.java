/*
 * Groups Entity records into five category lists, cctv, live, video, music and tools, carried
 * alongside whatever Resp holds. Both AppResp and Entity are built through constructors that set
 * every field at once, and their setters replace single fields afterwards. Lists and strings are
 * kept by reference, with no copying or null checks.
 */
package com.wp.commonlib.resp;

import java.io.Serializable;
import java.util.List;

public class AppResp extends Resp implements Serializable {

    /**
     * Field declaration order differs from the constructor's parameter order; only the constructor
     * order matters to callers.
     */
    private List<Entity> cctv;
    private List<Entity> tools;
    private List<Entity> music;
    private List<Entity> video;
    private List<Entity> live;

    /**
     * Parameters come as cctv, live, video, music, tools, so passing lists in field order would
     * file them under the wrong categories; as the only constructor, it leaves AppResp with no
     * no-argument form.
     */
    public AppResp(List<Entity> cctv, List<Entity> live, List<Entity> video, List<Entity> music,  List<Entity> tools ) {
        this.cctv = cctv;
        this.live = live;
        this.video = video;
        this.music = music;
        this.tools = tools;
    }

    public List<Entity> getCctv() {
        return cctv;
    }

    public void setCctv(List<Entity> cctv) {
        this.cctv = cctv;
    }

    public List<Entity> getLive() {
        return live;
    }

    public void setLive(List<Entity> live) {
        this.live = live;
    }

    public List<Entity> getVideo() {
        return video;
    }

    public void setVideo(List<Entity> video) {
        this.video = video;
    }

    public List<Entity> getMusic() {
        return music;
    }

    public void setMusic(List<Entity> music) {
        this.music = music;
    }

    public List<Entity> getTools() {
        return tools;
    }

    public void setTools(List<Entity> tools) {
        this.tools = tools;
    }

    public static class Entity implements Serializable{
        /**
         * Takes all five strings positionally as name, url, webUrl, appUrl, padAppUrl; swapping
         * two of these same-typed arguments still compiles, so argument order must be checked by
         * eye.
         */
        public Entity(String name, String url, String webUrl, String appUrl, String padAppUrl) {
            this.name = name;
            this.url = url;
            this.webUrl = webUrl;
            this.appUrl = appUrl;
            this.padAppUrl = padAppUrl;
        }

        private String name;
        private String url;
        private String webUrl;
        private String appUrl;
        private String padAppUrl;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getWebUrl() {
            return webUrl;
        }

        public void setWebUrl(String webUrl) {
            this.webUrl = webUrl;
        }

        public String getAppUrl() {
            return appUrl;
        }

        public void setAppUrl(String appUrl) {
            this.appUrl = appUrl;
        }

        public String getPadAppUrl() {
            return padAppUrl;
        }

        public void setPadAppUrl(String padAppUrl) {
            this.padAppUrl = padAppUrl;
        }
    }
}
