package com.i479630588.gvj.bean;

import com.google.gson.JsonElement;

import java.util.LinkedHashMap;

/**
 * The "extra" object of a JPush notification. No field of it is read here: it is kept whole and handed on to the page.
 */
public class ExtraBean extends LinkedHashMap<String, JsonElement> {
}
