// Stand-in for the GrowingIO analytics SDK (not served by any registry): a plain stand-in of the
// analytics service. The hooks the instrumented code calls are accepted and nothing is sent.
package com.growingio.android.sdk.agent;

import android.app.Dialog;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.view.View;

public class VdsAgent {

    /** A tracked click; the analytics service is not here, so nothing is recorded. */
    public static void onClick(Object listener, View view) {
    }

    public static void showDialog(Dialog dialog) {
    }

    public static void showDialogFragment(DialogFragment fragment, FragmentManager manager, String tag) {
    }
}
