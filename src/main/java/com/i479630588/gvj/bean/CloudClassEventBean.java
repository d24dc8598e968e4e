/*
 * Wraps one ClassroomBean in the capitalized field ClassDet, with a plain getter and setter.
 */
package com.i479630588.gvj.bean;

public class CloudClassEventBean {

    private ClassroomBean ClassDet;

    public ClassroomBean getClassDet() {
        return ClassDet;
    }

    public void setClassDet(ClassroomBean ClassDet) {
        this.ClassDet = ClassDet;
    }

}
