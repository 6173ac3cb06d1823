// Stand-in for the AAChartCore chart library (not served by any registry; a WebView renderer):
// one data series.
package com.bridenex.kangaroo.utils.aachartcorelib.AAChartConfiger;

import com.bridenex.kangaroo.utils.aachartcorelib.AAOptionsModel.AADataLabels;

public class AASeriesElement {
    public String type;
    public Object[] data;
    public AADataLabels dataLabels;

    public AASeriesElement type(String type) {
        this.type = type;
        return this;
    }

    public AASeriesElement data(Object[] data) {
        this.data = data;
        return this;
    }

    public AASeriesElement dataLabels(AADataLabels dataLabels) {
        this.dataLabels = dataLabels;
        return this;
    }
}
