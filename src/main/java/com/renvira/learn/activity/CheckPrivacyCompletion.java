/*
 * Package-private callback that LauncherActivity's checkPrivacy runs once privacy consent is
 * confirmed.
 */
package com.renvira.learn.activity;

interface CheckPrivacyCompletion {
    void OnCheckSuccess();
}
