/*
 * Names the explicit components of the terminal services that apps bind to. getComponentIntent
 * puts one of them into an otherwise empty Intent.
 */
package co.belvino.os.model;

import android.content.ComponentName;
import android.content.Intent;

/**
 * The terminal's services an app binds to, each by its explicit component.
 */
public class Intents {
    public static final String BELVINO_SERVICES_PACKAGE = "co.belvino.services";

    /**
     * Each class name is the services package name plus a suffix, so every component's class lives
     * in that same package.
     */
    public static final ComponentName COMPONENT_BELVINO_ACCESSORY_SERVICE =
            new ComponentName(BELVINO_SERVICES_PACKAGE, BELVINO_SERVICES_PACKAGE + ".BelvinoAccessoryManagerService");
    public static final ComponentName COMPONENT_BELVINO_RECEIPT_PRINTING_SERVICE =
            new ComponentName(BELVINO_SERVICES_PACKAGE, BELVINO_SERVICES_PACKAGE + ".BelvinoReceiptPrintingService");
    public static final ComponentName COMPONENT_BELVINO_SECOND_SCREEN_SERVICE_V2 =
            new ComponentName(BELVINO_SERVICES_PACKAGE, BELVINO_SERVICES_PACKAGE + ".BelvinoSecondScreenServiceV2");

    public static Intent getComponentIntent(ComponentName component) {
        return new Intent().setComponent(component);
    }
}
