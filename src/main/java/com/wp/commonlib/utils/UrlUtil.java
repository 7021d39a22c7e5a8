package com.wp.commonlib.utils;

import com.wp.commonlib.resp.KeyValueEntity;

import java.util.List;

public class UrlUtil {


    /**
     * 在链接后追加参数
     * @param url 请求链接
     * @param alias  要追加的参数
     * @return 追加参数后的链接
     */
    public static String addOrChangeParam(String url, List<KeyValueEntity> alias){
        // Adds a param without replacing existing keys despite the name. Nothing is encoded. The
        // first param gets "?" when the url has none, later ones get "&", for example "a" with k=1
        // and j=2 gives "a?k=1&j=2".
        StringBuilder newUrl=new StringBuilder(url);
        for (int i=0;i<alias.size();i++) {
            KeyValueEntity aliasItem=alias.get(i);
            if(newUrl.toString().contains("?")){
                newUrl.append("&");
                newUrl.append(aliasItem.getKey());
                newUrl.append("=");
                newUrl.append(aliasItem.getValue());
            }else {
                newUrl.append("?");
                newUrl.append(aliasItem.getKey());
                newUrl.append("=");
                newUrl.append(aliasItem.getValue());
            }
        }
        return newUrl.toString();
    }
}
