package com.i479630588.gvj.bean;

public class CollectParkBean {

    private int collect_id;
    // The key is spelled "parkmmsg" by the server.
    private ParkBean parkmmsg;

    public int getCollect_id() {
        return collect_id;
    }

    public ParkBean getParkmmsg() {
        return parkmmsg;
    }
}
