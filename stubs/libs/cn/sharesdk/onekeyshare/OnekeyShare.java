// Stand-in for ShareSDK's OnekeyShare (cn.sharesdk.onekeyshare): show() records what would be shared in SHOWN; the real panel needs the share apps.
package cn.sharesdk.onekeyshare;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Collects the share parameters under their names ("title", "titleUrl", "text", "imageUrl",
 * "imagePath", "url", "comment", "site", "siteUrl", "venueName"). show(context) adds this object to
 * {@link #SHOWN} and does nothing else: no panel, no callback.
 */
public class OnekeyShare {

    /** Every OnekeyShare shown, oldest first. */
    public static final List<OnekeyShare> SHOWN = new ArrayList<>();

    private final HashMap<String, Object> params = new HashMap<>();
    private OnekeyShareTheme theme = OnekeyShareTheme.CLASSIC;
    private boolean ssoDisabled;
    private final List<String> customerLogoLabels = new ArrayList<>();
    private final List<View.OnClickListener> customerLogoListeners = new ArrayList<>();

    public void setTheme(OnekeyShareTheme theme) {
        this.theme = theme;
    }

    public void disableSSOWhenAuthorize() {
        ssoDisabled = true;
    }

    /** An extra button of the panel; its label and listener are kept for tests. */
    public void setCustomerLogo(Bitmap logo, String label, View.OnClickListener listener) {
        customerLogoLabels.add(label);
        customerLogoListeners.add(listener);
    }

    public void setTitle(String title) {
        params.put("title", title);
    }

    public void setTitleUrl(String titleUrl) {
        params.put("titleUrl", titleUrl);
    }

    public void setText(String text) {
        params.put("text", text);
    }

    public void setImageUrl(String imageUrl) {
        params.put("imageUrl", imageUrl);
    }

    public void setImagePath(String imagePath) {
        params.put("imagePath", imagePath);
    }

    public void setUrl(String url) {
        params.put("url", url);
    }

    public void setComment(String comment) {
        params.put("comment", comment);
    }

    public void setSite(String site) {
        params.put("site", site);
    }

    public void setSiteUrl(String siteUrl) {
        params.put("siteUrl", siteUrl);
    }

    public void setVenueName(String venueName) {
        params.put("venueName", venueName);
    }

    public void show(Context context) {
        synchronized (SHOWN) {
            SHOWN.add(this);
        }
    }

    public HashMap<String, Object> getParams() {
        return params;
    }

    public OnekeyShareTheme getTheme() {
        return theme;
    }

    public boolean isSsoDisabled() {
        return ssoDisabled;
    }

    public List<String> getCustomerLogoLabels() {
        return customerLogoLabels;
    }

    public List<View.OnClickListener> getCustomerLogoListeners() {
        return customerLogoListeners;
    }
}
