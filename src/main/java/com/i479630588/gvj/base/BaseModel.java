/*
 * Base for models; each instance takes the API request object from NetWorkManager when built.
 */
package com.i479630588.gvj.base;

import com.i479630588.gvj.api.ApiRequest;
import com.i479630588.gvj.api.NetWorkManager;

public class BaseModel {

    //定义网络请求
    protected ApiRequest apiRequest;

    public BaseModel() {
        apiRequest = NetWorkManager.getRequest();
    }

}
