// Stand-in for MobSDK (com.mob): result callback of MobSDK calls; the real SDK talks to Mob's servers.
package com.mob;

public abstract class OperationCallback<T> {

    public void onComplete(T data) {
    }

    public void onFailure(Throwable t) {
    }
}
