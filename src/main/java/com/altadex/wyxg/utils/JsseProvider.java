/*
 * Security provider registered under a fixed name with version 1.0; its setup is handed to
 * JsseServicesAction inside a privileged block.
 */
package com.altadex.wyxg.utils;

import java.security.AccessController;
import java.security.Provider;

public final class JsseProvider extends Provider {

    /**
     * Provider constructor
     */
    public JsseProvider() {
        super("HarmonyJSSE", 1.0, "Harmony JSSE Provider");
        AccessController.doPrivileged(new JsseServicesAction(this));
    }
}
