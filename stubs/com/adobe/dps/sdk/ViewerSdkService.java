/*
 * STAND-IN: named-only replacement for the viewer SDK's service, which no registry serves. The
 * app's graph only names it and its binder; neither does anything here.
 */
package com.adobe.dps.sdk;

public class ViewerSdkService {

    public static class SdkBinder {
    }
}
