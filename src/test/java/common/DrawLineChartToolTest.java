/*
 * Tests DrawLineChartTool by building a chart with a given number of points and passing it to
 * setChartViewData together with a size argument. The draw helper checks that the line and axes
 * were set, that the axis names match, and that the maximum viewport spans from 0 to the highest
 * value plus 2. It returns the current viewport, whose right edge the test compares for two sizes.
 */
package common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import lecho.lib.hellocharts.model.Axis;
import lecho.lib.hellocharts.model.AxisValue;
import lecho.lib.hellocharts.model.Line;
import lecho.lib.hellocharts.model.LineChartData;
import lecho.lib.hellocharts.model.PointValue;
import lecho.lib.hellocharts.model.Viewport;
import lecho.lib.hellocharts.view.LineChartView;

@RunWith(RobolectricTestRunner.class)
public class DrawLineChartToolTest {

    private Viewport draw(int points, int mySize) {
        LineChartView chart = new LineChartView(Robolectric.buildActivity(Activity.class).setup().get());
        List<PointValue> values = new ArrayList<>();
        List<AxisValue> labels = new ArrayList<>();
        for (int i = 0; i < points; i++) {
            // Values cycle i % 5 + 3, so they range from 3 to 7; for example, i = 4 gives 7.
            values.add(new PointValue(i, i % 5 + 3));
            labels.add(new AxisValue(i).setLabel(i + "时"));
        }
        Axis x = DrawLineChartTool.getAxisX(labels, 0xFF333333);
        Axis left = DrawLineChartTool.getAxisLeftY(labels, 0xFF333333, "元");
        Axis right = DrawLineChartTool.getAxisRightY(labels, 0xFF333333, "单");
        Line line = DrawLineChartTool.getLine(values, 0xFFFF6C13);
        DrawLineChartTool.setChartViewData(x, left, right, Collections.singletonList(line), chart, mySize);

        LineChartData data = chart.getLineChartData();
        assertSame(line, data.getLines().get(0));
        assertSame(x, data.getAxisXBottom());
        assertEquals("元", data.getAxisYLeft().getName());
        assertEquals("单", data.getAxisYRight().getName());
        Viewport max = chart.getMaximumViewport();
        // The highest value is 7, so a top of 9 shows the tool adds 2 above the data.
        assertEquals(7 + 2, max.top, 0.001f);
        assertEquals(0, max.bottom, 0.001f);
        return chart.getCurrentViewport();
    }

    @Test
    public void viewportShowsAtMostTwentyPoints() {
        // With 24 points, a size of 24 still shows only up to x = 20, while a size of 10 shows up
        // to 10.
        assertEquals(20, draw(24, 24).right, 0.001f);
        assertEquals(10, draw(24, 10).right, 0.001f);
    }
}
