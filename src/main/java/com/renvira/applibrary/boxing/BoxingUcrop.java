package com.renvira.applibrary.boxing;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.Fragment;

import com.bilibili.boxing.loader.IBoxingCrop;
import com.bilibili.boxing.model.config.BoxingCropOption;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Boxing 的裁剪步骤. The uCrop library it is named after is not part of this build, so the crop
 * keeps the whole picture: onStartCrop copies the picked file to the crop destination and at once
 * reports RESULT_OK, with the destination as data, to fragment.onActivityResult under requestCode;
 * RESULT_CANCELED when there is no destination or the copy fails. onCropFinish reads that result.
 */
public class BoxingUcrop implements IBoxingCrop {

    @Override
    public void onStartCrop(Context context, Fragment fragment, BoxingCropOption cropConfig, String path, int requestCode) {
        Uri destination = cropConfig == null ? null : cropConfig.getDestination();
        int resultCode = Activity.RESULT_CANCELED;
        Intent data = null;
        if (context != null && destination != null && path != null) {
            try (InputStream in = new FileInputStream(new File(path));
                 OutputStream out = context.getContentResolver().openOutputStream(destination)) {
                if (out != null) {
                    byte[] buffer = new byte[8192];
                    int n;
                    while ((n = in.read(buffer)) != -1) {
                        out.write(buffer, 0, n);
                    }
                    resultCode = Activity.RESULT_OK;
                    data = new Intent().setData(destination);
                }
            } catch (IOException | SecurityException e) {
                e.printStackTrace();
            }
        }
        if (fragment != null) {
            fragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * The cropped picture's Uri, or null when the crop was cancelled or gave nothing.
     */
    @Override
    public Uri onCropFinish(int resultCode, Intent data) {
        if (resultCode != Activity.RESULT_OK || data == null) {
            return null;
        }
        return data.getData();
    }
}
