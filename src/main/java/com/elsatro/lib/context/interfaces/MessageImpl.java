/*
 * Start and stop hooks for a broadcast listener, meant as a pair.
 */
package com.elsatro.lib.context.interfaces;

public interface MessageImpl {
    //BroadCastReceiver
    void startOnBroadCastReceiver();

    void stopBroadCastReceiver();
}
