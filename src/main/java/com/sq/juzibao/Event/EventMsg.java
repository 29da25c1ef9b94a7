/*
 * Holds a single text message that is read and written through getMsg and setMsg.
 */
package com.sq.juzibao.Event;

public class EventMsg {

    private String msg;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
