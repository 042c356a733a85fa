// Stand-in for Boxing (com.bilibili.boxing): what the picker is asked to pick; the real picker browses the device's media store.
package com.bilibili.boxing.model.config;

import java.io.Serializable;

public class BoxingConfig implements Serializable {

    public enum Mode {
        SINGLE_IMG,
        MULTI_IMG,
        VIDEO
    }

    private final Mode mode;

    public BoxingConfig(Mode mode) {
        this.mode = mode;
    }

    public Mode getMode() {
        return mode;
    }

    public boolean isVideoMode() {
        return mode == Mode.VIDEO;
    }
}
