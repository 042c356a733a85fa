// Stand-in for ShareSDK's OnekeyShare (cn.sharesdk.onekeyshare): look of the share panel.
package cn.sharesdk.onekeyshare;

public enum OnekeyShareTheme {
    CLASSIC,
    SKYBLUE
}
