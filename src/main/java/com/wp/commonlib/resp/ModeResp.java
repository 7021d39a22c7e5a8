package com.wp.commonlib.resp;

/**
 * The server's default route mode: select.method is "intelligent", "transit" or "direct".
 */
public class ModeResp {
    private Select select;

    /**
     * Null when the reply has no select object. Check it before calling getMethod.
     */
    public Select getSelect() {
        return select;
    }

    public static class Select {
        private String method;

        public String getMethod() {
            return method;
        }
    }
}
