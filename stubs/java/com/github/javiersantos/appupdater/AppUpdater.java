/*
 * Stand-in for the AppUpdater library (no registry serves it): only the members the app calls.
 * It reads {"latestVersion", "latestVersionCode", "url", "releaseNotes"} from the JSON address
 * and shows a dialog only when that version is newer than the installed one.
 */
package com.github.javiersantos.appupdater;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.github.javiersantos.appupdater.enums.UpdateFrom;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.InputStream;
import java.net.URL;
import java.util.Scanner;

public class AppUpdater {
    private final Context context;
    private String updateJson;
    private int icon;
    private String title = "";
    private String buttonDoNotShowAgain = "";
    private String buttonDismiss = "";
    private boolean cancelable = true;

    public AppUpdater(Context context) {
        this.context = context;
    }

    /**
     * The source is ignored in this stub, which always reads the address set by setUpdateJSON. In
     * the library this value chooses where the update is looked up.
     */
    public AppUpdater setUpdateFrom(UpdateFrom from) {
        return this;
    }

    public AppUpdater setUpdateJSON(String url) {
        this.updateJson = url;
        return this;
    }

    public AppUpdater setIcon(int icon) {
        this.icon = icon;
        return this;
    }

    public AppUpdater setTitleOnUpdateAvailable(String title) {
        this.title = title;
        return this;
    }

    public AppUpdater setButtonDoNotShowAgain(String text) {
        this.buttonDoNotShowAgain = text;
        return this;
    }

    public AppUpdater setButtonDismiss(String text) {
        this.buttonDismiss = text;
        return this;
    }

    public AppUpdater setCancelable(Boolean cancelable) {
        this.cancelable = cancelable;
        return this;
    }

    /** Reads the JSON in the background; errors are ignored, as no update is then known. */
    public void start() {
        Handler ui = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            try (InputStream in = new URL(updateJson).openStream()) {
                JSONObject json = new JSONObject(new Scanner(in, "UTF-8").useDelimiter("\\A").next());
                if (isNewer(json)) {
                    ui.post(() -> show(json));
                }
            } catch (Exception ignored) {
            }
        }).start();
    }

    /** latestVersionCode against versionCode when given, else latestVersion against versionName. */
    boolean isNewer(JSONObject json) throws Exception {
        PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        if (json.has("latestVersionCode")) {
            return json.getInt("latestVersionCode") > info.versionCode;
        }
        String[] latest = json.getString("latestVersion").split("\\.");
        String[] installed = info.versionName.split("\\.");
        for (int i = 0; i < Math.max(latest.length, installed.length); i++) {
            int a = i < latest.length ? Integer.parseInt(latest[i]) : 0;
            int b = i < installed.length ? Integer.parseInt(installed[i]) : 0;
            if (a != b) {
                return a > b;
            }
        }
        return false;
    }

    private void show(JSONObject json) {
        StringBuilder notes = new StringBuilder();
        JSONArray list = json.optJSONArray("releaseNotes");
        for (int i = 0; list != null && i < list.length(); i++) {
            notes.append(list.optString(i)).append('\n');
        }
        String url = json.optString("url");
        AlertDialog.Builder dialog = new AlertDialog.Builder(context)
                .setIcon(icon)
                .setTitle(title)
                .setMessage(notes.toString().trim())
                .setCancelable(cancelable)
                .setPositiveButton("Atualizar", (d, w) ->
                        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url))));
        if (!buttonDismiss.isEmpty()) {
            dialog.setNegativeButton(buttonDismiss, null);
        }
        if (!buttonDoNotShowAgain.isEmpty()) {
            dialog.setNeutralButton(buttonDoNotShowAgain, null);
        }
        dialog.show();
    }
}
