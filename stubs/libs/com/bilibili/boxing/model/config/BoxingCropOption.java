// Stand-in for Boxing (com.bilibili.boxing): where a crop writes its result; the real picker crops on the device.
package com.bilibili.boxing.model.config;

import android.net.Uri;

public class BoxingCropOption {

    private final Uri destination;

    public BoxingCropOption(Uri destination) {
        this.destination = destination;
    }

    public static BoxingCropOption with(Uri destination) {
        return new BoxingCropOption(destination);
    }

    public Uri getDestination() {
        return destination;
    }
}
