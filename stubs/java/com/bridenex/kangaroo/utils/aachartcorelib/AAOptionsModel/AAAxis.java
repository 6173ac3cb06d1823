// Stand-in for the AAChartCore chart library (not served by any registry; a WebView renderer):
// an x or y axis.
package com.bridenex.kangaroo.utils.aachartcorelib.AAOptionsModel;

import java.util.Map;

public class AAAxis {
    public String[] categories;
    public Map<String, Object> title;
    public AALabels labels;
    public String lineColor;
    public Float lineWidth;
    public String gridLineColor;
    public Float gridLineWidth;
    public AACrosshair crosshair;

    public AAAxis labels(AALabels labels) {
        this.labels = labels;
        return this;
    }

    public AAAxis lineColor(String lineColor) {
        this.lineColor = lineColor;
        return this;
    }

    public AAAxis lineWidth(Float lineWidth) {
        this.lineWidth = lineWidth;
        return this;
    }

    public AAAxis gridLineColor(String gridLineColor) {
        this.gridLineColor = gridLineColor;
        return this;
    }

    public AAAxis gridLineWidth(Float gridLineWidth) {
        this.gridLineWidth = gridLineWidth;
        return this;
    }

    public AAAxis crosshair(AACrosshair crosshair) {
        this.crosshair = crosshair;
        return this;
    }
}
