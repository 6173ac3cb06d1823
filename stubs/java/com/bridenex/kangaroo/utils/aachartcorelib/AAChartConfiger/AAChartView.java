// Stand-in for the AAChartCore chart library (not served by any registry; a WebView renderer):
// the chart view, a WebView whose page gets the options as JSON (the renderer itself, a
// JavaScript chart library, is not here).
package com.bridenex.kangaroo.utils.aachartcorelib.AAChartConfiger;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

import com.bridenex.kangaroo.utils.aachartcorelib.AAOptionsModel.AAOptions;
import com.google.gson.Gson;

public class AAChartView extends WebView {

    public AAChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Writes the options into the page, where the renderer draws them from. */
    public void aa_drawChartWithChartOptions(AAOptions options) {
        String page = "<html><body><div id=\"container\"></div><script>var aaOptions = "
                + new Gson().toJson(options) + ";</script></body></html>";
        loadDataWithBaseURL(null, page, "text/html", "utf-8", null);
    }
}
