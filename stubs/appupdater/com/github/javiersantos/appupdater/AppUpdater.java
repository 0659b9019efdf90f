/*
 * Stand-in for the AppUpdater library (com.github.javiersantos:appupdater), which no registry here
 * serves. The library asks the app store for the app's newest version; the store is not rebuilt:
 * this stand-in's store reports no newer version unless a test's own call to setStoreVersion names
 * one. Only the members that MainActivity calls are here.
 */
package com.github.javiersantos.appupdater;

import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v7.app.AlertDialog;

public class AppUpdater {

    private static String storeVersion;

    private final Context context;
    private String title;
    private String content;

    public AppUpdater(Context context) {
        this.context = context;
    }

    /**
     * The newest version the store stand-in reports; null, the default, reports none.
     */
    public static void setStoreVersion(String version) {
        storeVersion = version;
    }

    public void setTitleOnUpdateAvailable(String title) {
        this.title = title;
    }

    public void setContentOnUpdateAvailable(String content) {
        this.content = content;
    }

    /**
     * Shows the title and content in a dialog when the store's version is newer than the app's.
     */
    public void start() {
        if (storeVersion == null) {
            return;
        }
        String installed;
        try {
            installed = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return;
        }
        if (isNewer(storeVersion, installed)) {
            new AlertDialog.Builder(context).setTitle(title).setMessage(content)
                    .setPositiveButton(android.R.string.ok, null).show();
        }
    }

    /**
     * Compares dotted version names number by number; a missing part counts as 0.
     */
    static boolean isNewer(String candidate, String installed) {
        String[] a = candidate.split("\\.");
        String[] b = installed.split("\\.");
        for (int i = 0; i < Math.max(a.length, b.length); i++) {
            int x = i < a.length ? Integer.parseInt(a[i].trim()) : 0;
            int y = i < b.length ? Integer.parseInt(b[i].trim()) : 0;
            if (x != y) {
                return x > y;
            }
        }
        return false;
    }
}
