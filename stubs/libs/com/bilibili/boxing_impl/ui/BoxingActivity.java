// Stand-in for Boxing's picker screen (com.bilibili.boxing_impl.ui): picks the file named by a setting at once; the real picker browses the device's media store.
package com.bilibili.boxing_impl.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.bilibili.boxing.Boxing;
import com.bilibili.boxing.model.entity.BaseMedia;

import java.util.ArrayList;

/**
 * Finishes as soon as it is created: with RESULT_OK and one BaseMedia whose path is the Java system
 * property "boxing.media.path" (Boxing.getResult reads it), or with RESULT_CANCELED when the
 * property is unset, as if the user backed out.
 */
public class BoxingActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String path = System.getProperty("boxing.media.path");
        if (path == null || path.isEmpty()) {
            setResult(RESULT_CANCELED);
        } else {
            ArrayList<BaseMedia> medias = new ArrayList<>();
            medias.add(new BaseMedia(path));
            Intent data = new Intent();
            data.putExtra(Boxing.EXTRA_RESULT, medias);
            setResult(RESULT_OK, data);
        }
        finish();
    }
}
