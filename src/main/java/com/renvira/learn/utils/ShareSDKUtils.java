/*
 * Opens the OnekeyShare sharing panel in its classic theme with an extra copy button that puts
 * text on the clipboard and shows a toast. One overload shares a web link with title, text and a
 * network image, and its copy button copies the link; the other shares a local image file under a
 * title with the link fields blank, and its copy button copies the title.
 */
package com.renvira.learn.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.Toast;

import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.onekeyshare.OnekeyShareTheme;

import com.renvira.learn.R;

public class ShareSDKUtils {
    private Context mContext;
    /**
     * Fetched once from the context given to the constructor and reused by every copy button.
     */
    private final ClipboardManager mClipboard;

    public ShareSDKUtils(Context context) {
        this.mContext = context;
        mClipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
    }

    public void share(final String url, final String title, String content, String imageUrl) {
        if (mContext == null) {
            return;
        }
        OnekeyShare onekeyShare = new OnekeyShare();
        // The copy button's icon is decoded from resources on every call.
        Bitmap fuzhiBmp = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.ssdk_oks_logo_fuzhi);
        View.OnClickListener copyLinkListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The url is read when the button is tapped and stored as plain text under the
                // label "text".
                ClipData mClipData = ClipData.newPlainText("text", url);
                mClipboard.setPrimaryClip(mClipData);
                Toast.makeText(mContext, "已复制到剪贴板", Toast.LENGTH_SHORT).show();
            }
        };
        onekeyShare.setTheme(OnekeyShareTheme.CLASSIC);
        // 关闭SSO授权
        onekeyShare.disableSSOWhenAuthorize();
        // Adds the custom copy entry to the panel built by show below.
        onekeyShare.setCustomerLogo(fuzhiBmp, "复制链接", copyLinkListener);
        // title标题。
        onekeyShare.setTitle(title);
        // titleUrl QQ和QQ空间跳转链接。
        onekeyShare.setTitleUrl(url);
        // text是分享文本。
        onekeyShare.setText(content);
        // shareImg分享网络图片。
        onekeyShare.setImageUrl(imageUrl);
        // url是分享链接。
        onekeyShare.setUrl(url);
        // comment是用户评论。
        onekeyShare.setComment(mContext.getResources().getString(R.string.app_name));
        // site是分享此内容的网站名称。
        onekeyShare.setSite(title);
        // siteUrl是分享此内容的网站地址。
        onekeyShare.setSiteUrl(url);
        // venueName是分享的场所名称。
        onekeyShare.setVenueName(mContext.getResources().getString(R.string.app_name));
        // 启动分享GUI。
        onekeyShare.show(mContext);
    }

    public void share(String title, String imagePath) {
        if (mContext == null) {
            return;
        }
        OnekeyShare onekeyShare = new OnekeyShare();
        Bitmap copyLinkLogo = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.ssdk_oks_logo_fuzhi);
        View.OnClickListener copyLinkListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This copy button copies the title, since this overload has no link.
                ClipData mClipData = ClipData.newPlainText("text", title);
                mClipboard.setPrimaryClip(mClipData);
                Toast.makeText(mContext, "已复制到剪贴板", Toast.LENGTH_SHORT).show();
            }
        };
        onekeyShare.setTheme(OnekeyShareTheme.CLASSIC);
        onekeyShare.disableSSOWhenAuthorize();
        onekeyShare.setCustomerLogo(copyLinkLogo, "复制链接", copyLinkListener);
        // Text and link fields are cleared so only the title and the local image from imagePath
        // are shared.
        onekeyShare.setText(null);
        onekeyShare.setTitle(title);
        onekeyShare.setTitleUrl(null);
        onekeyShare.setUrl("");
        onekeyShare.setImagePath(imagePath);
        onekeyShare.setComment(mContext.getResources().getString(R.string.app_name));
        onekeyShare.setSite(mContext.getResources().getString(R.string.app_name));
        onekeyShare.setSiteUrl("");
        onekeyShare.setVenueName(mContext.getResources().getString(R.string.app_name));
        onekeyShare.show(mContext);
    }
}
