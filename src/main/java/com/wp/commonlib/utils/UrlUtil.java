/*
 * Appends key=value pairs to a URL, starting with a question mark when the URL has none and using
 * an ampersand after that.
 */
package com.wp.commonlib.utils;

import com.wp.commonlib.resp.KeyValueEntity;

import java.util.List;

public class UrlUtil {


    /**
     * 在链接后追加参数
     * @param url 请求链接
     * @param params  要追加的参数
     * @return 追加参数后的链接
     */
    public static String addOrChangeParam(String url, List<KeyValueEntity> params){
        StringBuilder newUrl=new StringBuilder(url);
        for (int i=0;i<params.size();i++) {
            KeyValueEntity param=params.get(i);
            // Existing keys are never replaced, and keys and values are appended as given, without
            // URL encoding. For example, base a/b with pairs x=1 and y=2 yields a/b?x=1&y=2.
            if(newUrl.toString().contains("?")){
                newUrl.append("&");
                newUrl.append(param.getKey());
                newUrl.append("=");
                newUrl.append(param.getValue());
            }else {
                newUrl.append("?");
                newUrl.append(param.getKey());
                newUrl.append("=");
                newUrl.append(param.getValue());
            }
        }
        return newUrl.toString();
    }
}
