/*
 * Nests public fields so the payload is reached as appParam.ajpush.extra.
 */
package com.i479630588.gvj.bean;

public class JpushNotifyBean {

    public AppParam appParam;

    public static class AppParam {
        public Ajpush ajpush;


        public static class Ajpush {
            public ExtraBean extra;
        }
    }
}
