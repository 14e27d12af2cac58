// Plain stand-in for farshidroohi's lineGraph (io.github.farshidroohi), which is not served here.
package io.github.farshidroohi;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;
import java.util.ArrayList;
import java.util.List;

/**
 * A line chart drawn plainly: each entity is a polyline over the chart's width, its values scaled
 * so that the largest value of all entities reaches the top; the legend labels are written along
 * the bottom, one under each point.
 */
public class LineChart extends View {
    private final List<String> legend = new ArrayList<>();
    private final List<ChartEntity> entities = new ArrayList<>();
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();

    public LineChart(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LineChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = context.getResources().getDisplayMetrics().density;
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(2f * density);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextSize(10f * density);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setLegend(List<String> labels) {
        legend.clear();
        legend.addAll(labels);
        invalidate();
    }

    public void setList(List<ChartEntity> list) {
        entities.clear();
        entities.addAll(list);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float left = getPaddingLeft();
        float top = getPaddingTop();
        float width = getWidth() - getPaddingRight() - left;
        float legendHeight = legend.isEmpty() ? 0f : textPaint.getTextSize() * 1.5f;
        float height = getHeight() - getPaddingBottom() - top - legendHeight;
        if (width <= 0f || height <= 0f) {
            return;
        }
        int points = legend.size();
        float max = 0f;
        for (ChartEntity entity : entities) {
            points = Math.max(points, entity.values.length);
            for (float value : entity.values) {
                max = Math.max(max, value);
            }
        }
        float step = points > 1 ? width / (points - 1) : 0f;
        for (ChartEntity entity : entities) {
            path.reset();
            for (int i = 0; i < entity.values.length; i++) {
                float x = left + step * i;
                float y = top + height - (max > 0f ? entity.values[i] / max * height : 0f);
                if (i == 0) {
                    path.moveTo(x, y);
                } else {
                    path.lineTo(x, y);
                }
            }
            linePaint.setColor(entity.color);
            canvas.drawPath(path, linePaint);
        }
        float baseline = getHeight() - getPaddingBottom() - textPaint.descent();
        for (int i = 0; i < legend.size(); i++) {
            canvas.drawText(legend.get(i), left + step * i, baseline, textPaint);
        }
    }
}
