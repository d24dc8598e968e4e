/*
 * Wraps one ServiceBean in the capitalized field ServiceDet, with a plain getter and setter.
 */
package com.i479630588.gvj.bean;

public class OpServiceEventBean {

    private ServiceBean ServiceDet;

    public ServiceBean getServiceDet() {
        return ServiceDet;
    }

    public void setServiceDet(ServiceBean ServiceDet) {
        this.ServiceDet = ServiceDet;
    }

}
