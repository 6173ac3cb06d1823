// Stand-in for the GrowingIO analytics SDK (not served by any registry): a plain stand-in of the
// analytics service. The hooks the instrumented code calls are accepted and nothing is sent;
// isRightClass answers truly from the class hierarchy it is asked about.
package com.growingio.android.sdk.agent;

import android.app.Dialog;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.PopupMenu;
import android.widget.Toast;

public class VdsAgent {

    /** A tracked click; the analytics service is not here, so nothing is recorded. */
    public static void onClick(Object listener, View view) {
    }

    /**
     * Whether the class named in internal form ("a/b/C") is, or extends, the class named by
     * superName. The method name and descriptor only say which call site asks.
     */
    public static boolean isRightClass(String className, String methodName, String methodDesc, String superName) {
        try {
            ClassLoader loader = VdsAgent.class.getClassLoader();
            Class<?> type = Class.forName(className.replace('/', '.'), false, loader);
            Class<?> base = Class.forName(superName.replace('/', '.'), false, loader);
            return base.isAssignableFrom(type);
        } catch (ClassNotFoundException e) {
            return false;
        }
    }

    public static void showDialog(Dialog dialog) {
    }

    public static void showToast(Toast toast) {
    }

    public static void showPopupMenu(PopupMenu popupMenu) {
    }

    public static void showDialogFragment(DialogFragment fragment, FragmentManager manager, String tag) {
    }
}
