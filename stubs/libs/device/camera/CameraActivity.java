// Stand-in for the device's camera app: the camera is a device. It answers the video-capture
// intent at once with the file named by the system property "camera.video.path".
package device.camera;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.content.Intent;

import java.io.File;

/**
 * Finishes as soon as it is created: with RESULT_OK and the file Uri of the "recorded" clip, or
 * with RESULT_CANCELED when the property is unset, as if the user backed out.
 */
public class CameraActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String path = System.getProperty("camera.video.path");
        if (path == null || path.isEmpty()) {
            setResult(RESULT_CANCELED);
        } else {
            setResult(RESULT_OK, new Intent().setData(Uri.fromFile(new File(path))));
        }
        finish();
    }
}
