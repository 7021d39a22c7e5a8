/*
 * Holds a response whose own data is a list of Api entries, each a flat record of String values
 * under uppercase keys, added on top of whatever Resp carries. ApiResp and its nested Api both
 * implement Serializable. No method computes anything: every accessor reads or writes one field
 * directly. The values read back are therefore exactly what the last setter or direct field write
 * left there.
 */
package com.wp.commonlib.resp;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ApiResp extends Resp implements Serializable {
    /**
     * Starts as an empty ArrayList rather than null, so getApi on a fresh object gives a list
     * callers can iterate without a null check; only setApi(null) brings null back.
     */
    private List<Api> api = new ArrayList<Api>();

    public List<Api> getApi() {
        return this.api;
    }

    /**
     * Stores the caller's list reference itself, so later changes made through either reference
     * show up in the other.
     */
    public void setApi(List<Api> value) {
        this.api = value;
    }

    /**
     * One entry of the api list: thirty-four String fields, each with a getter and setter that do
     * no conversion or checking, so a field never set reads back as null.
     */
    public static class Api implements Serializable {
        /**
         * STATE, MAIN, HELP, SERVICE, PRIVACY, RULE, PROMOTION, COOPERATE and CUSTOMIZE are
         * public, so code can also read or write them directly; field and getter always agree
         * because the getter just returns the field.
         */
        public String STATE;
        public String MAIN;
        public String HELP;
        public String SERVICE;
        /**
         * The remaining fields are private and reachable only through their accessors.
         */
        private String MESSAGE;
        private String MENU;
        private String LIST;
        private String APP;
        private String PERSONAL;
        private String PAYMENT;
        private String QQGROUP;
        private String FORGET;
        private String LOGOUT;
        private String REGIEST;
        private String LOGIN;
        public String PRIVACY;
        public String RULE;
        private String PRICE;
        private String SHARE;
        private String PUSH;
        private String STATS;
        private String TRANSIT;
        /**
         * Accessor names repeat each field's spelling exactly, including the mixed case here and
         * REGIEST below, so a rename must change field, getter and setter together to keep them
         * matched.
         */
        private String ComPatibility;
        private String DIRECT;
        public String PROMOTION;
        private String GET_CLIENT_IP;
        private String PAY;
        private String JSON;
        private String LOG;
        private String UPDATE;
        private String MODE;

        /**
         * A String rather than a boolean, so any true/false meaning has to be parsed by the
         * caller.
         */
        private String ISLOGIN;
        public String COOPERATE;
        public String CUSTOMIZE;

        public String getLOG() {
            return this.LOG;
        }

        public void setLOG(String value) {
            this.LOG = value;
        }

        public String getPAY() {
            return this.PAY;
        }

        public void setPAY(String value) {
            this.PAY = value;
        }

        public String getJSON() {
            return this.JSON;
        }

        public void setJSON(String value) {
            this.JSON = value;
        }

        public String getGET_CLIENT_IP() {
            return this.GET_CLIENT_IP;
        }

        public void setGET_CLIENT_IP(String value) {
            this.GET_CLIENT_IP = value;
        }

        public String getPROMOTION() {
            return this.PROMOTION;
        }

        public void setPROMOTION(String value) {
            this.PROMOTION = value;
        }

        public String getDIRECT() {
            return this.DIRECT;
        }

        public void setDIRECT(String value) {
            this.DIRECT = value;
        }

        public String getTRANSIT() {
            return this.TRANSIT;
        }

        public void setTRANSIT(String value) {
            this.TRANSIT = value;
        }

        public String getSTATS() {
            return this.STATS;
        }

        public void setSTATS(String value) {
            this.STATS = value;
        }

        public String getPUSH() {
            return this.PUSH;
        }

        public void setPUSH(String value) {
            this.PUSH = value;
        }

        public String getPRICE() {
            return this.PRICE;
        }

        public void setPRICE(String value) {
            this.PRICE = value;
        }

        public String getSHARE() {
            return this.SHARE;
        }

        public void setSHARE(String value) {
            this.SHARE = value;
        }

        public String getQQGROUP() {
            return this.QQGROUP;
        }

        public void setQQGROUP(String value) {
            this.QQGROUP = value;
        }

        public String getPAYMENT() {
            return this.PAYMENT;
        }

        public void setPAYMENT(String value) {
            this.PAYMENT = value;
        }

        public String getComPatibility() {
            return this.ComPatibility;
        }

        public void setComPatibility(String value) {
            this.ComPatibility = value;
        }

        public String getPERSONAL() {
            return this.PERSONAL;
        }

        public void setPERSONAL(String value) {
            this.PERSONAL = value;
        }

        public String getHELP() {
            return this.HELP;
        }

        public void setHELP(String value) {
            this.HELP = value;
        }

        public String getSERVICE() {
            return this.SERVICE;
        }

        public void setSERVICE(String value) {
            this.SERVICE = value;
        }

        public String getMAIN() {
            return this.MAIN;
        }

        public void setMAIN(String value) {
            this.MAIN = value;
        }

        public String getPRIVACY() {
            return this.PRIVACY;
        }

        public void setPRIVACY(String value) {
            this.PRIVACY = value;
        }

        public String getRULE() {
            return this.RULE;
        }

        public void setRULE(String value) {
            this.RULE = value;
        }

        public String getLOGIN() {
            return this.LOGIN;
        }

        public void setLOGIN(String value) {
            this.LOGIN = value;
        }

        public String getREGIEST() {
            return this.REGIEST;
        }

        public void setREGIEST(String value) {
            this.REGIEST = value;
        }

        public String getFORGET() {
            return this.FORGET;
        }

        public void setFORGET(String value) {
            this.FORGET = value;
        }

        public String getLOGOUT() {
            return this.LOGOUT;
        }

        public void setLOGOUT(String value) {
            this.LOGOUT = value;
        }

        public String getSTATE() {
            return this.STATE;
        }

        public void setSTATE(String value) {
            this.STATE = value;
        }

        public String getMENU() {
            return this.MENU;
        }

        public void setMENU(String value) {
            this.MENU = value;
        }

        public String getLIST() {
            return this.LIST;
        }

        public void setLIST(String value) {
            this.LIST = value;
        }

        public String getAPP() {
            return this.APP;
        }

        public void setAPP(String value) {
            this.APP = value;
        }

        public String getMESSAGE() {
            return this.MESSAGE;
        }

        public void setMESSAGE(String value) {
            this.MESSAGE = value;
        }

        public String getUPDATE() {
            return this.UPDATE;
        }

        public void setUPDATE(String value) {
            this.UPDATE = value;
        }

        public String getISLOGIN() {
            return this.ISLOGIN;
        }

        public void setISLOGIN(String value) {
            this.ISLOGIN = value;
        }

        public String getMODE() {
            return this.MODE;
        }
        public void setMODE(String value) {
            this.MODE = value;
        }

        /**
         * Reads the field without this., which works because no parameter or local shadows it in
         * this getter.
         */
        public String getCOOPERATE() {
            return COOPERATE;
        }

        /**
         * The parameter has the same name as the field, so this. is what makes the assignment
         * reach the field; without it the parameter would be assigned to itself and the field left
         * unchanged.
         */
        public void setCOOPERATE(String COOPERATE) {
            this.COOPERATE = COOPERATE;
        }

        public String getCUSTOMIZE() {
            return CUSTOMIZE;
        }

        /**
         * Same shadowing as setCOOPERATE: this. is required for the value to land in the field.
         */
        public void setCUSTOMIZE(String CUSTOMIZE) {
            this.CUSTOMIZE = CUSTOMIZE;
        }
    }
}
