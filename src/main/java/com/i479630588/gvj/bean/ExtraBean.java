package com.i479630588.gvj.bean;

/**
 * The "extra" object of a JPush notification. No field of it is read.
 */
public class ExtraBean {
}
