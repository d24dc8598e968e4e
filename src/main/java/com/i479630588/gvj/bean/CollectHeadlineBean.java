/*
 * One collected headline: the collection record id and, under the headlinesmsg key, the headline
 * it points to.
 */
package com.i479630588.gvj.bean;

public class CollectHeadlineBean {

    private int collect_id;
    private HeadlinesBean headlinesmsg;

    public int getCollect_id() {
        return collect_id;
    }

    public HeadlinesBean getHeadlinesmsg() {
        return headlinesmsg;
    }
}
