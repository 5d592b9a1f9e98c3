/*
 * Stand-in for the AppUpdater library (no registry serves it): only what the app calls.
 */
package com.github.javiersantos.appupdater.enums;

/** Where the latest version is read from; the app only reads a JSON file. */
public enum UpdateFrom {
    JSON
}
