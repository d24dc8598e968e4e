/*
 * One collected classroom: the collection record id and, under the cloudclassroommsg key, the
 * classroom it points to.
 */
package com.i479630588.gvj.bean;

public class CollectClassroomBean {

    private int collect_id;
    private ClassroomBean cloudclassroommsg;

    public int getCollect_id() {
        return collect_id;
    }

    public ClassroomBean getCloudclassroommsg() {
        return cloudclassroommsg;
    }
}
