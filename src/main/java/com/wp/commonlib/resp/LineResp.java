/*
 * Holds the parsed line list: accounts, each with a status string and an Ssr block of connection
 * settings. Every Ssr field, the port included, stays a string, so callers convert and check the
 * values themselves. The class does no parsing and sets no defaults, so absent fields stay null.
 */
package com.wp.commonlib.resp;

import java.util.List;

/**
 * The line list (LIST, DIRECT or TRANSIT): one entry per account with its status and ssr config.
 */
public class LineResp {
    /**
     * getAccounts returns this field as it is, so it can be null.
     */
    private List<Entity> accounts;

    public List<Entity> getAccounts() {
        return accounts;
    }

    public static class Entity {
        /**
         * "deny"/"invalid" send the user to login, "expires" to recharge; anything else is usable.
         */
        private String status;
        private Ssr ssr;

        public String getStatus() {
            return status;
        }

        public Ssr getSsr() {
            return ssr;
        }

        public static class Ssr {
            private String name;
            private String ssr_ip;
            private String ssr_port;
            private String ssr_password;
            private String ssr_encrypt;
            private String remote_dns;
            private String udp_dns;
            private String acl;

            public String getName() {
                return name;
            }

            public String getSsr_ip() {
                return ssr_ip;
            }

            /**
             * The port is text here; a caller that needs a number must parse it and handle empty
             * or non-numeric input.
             */
            public String getSsr_port() {
                return ssr_port;
            }

            public String getSsr_password() {
                return ssr_password;
            }

            public String getSsr_encrypt() {
                return ssr_encrypt;
            }

            public String getRemote_dns() {
                return remote_dns;
            }

            public String getUdp_dns() {
                return udp_dns;
            }

            public String getAcl() {
                return acl;
            }
        }
    }
}
