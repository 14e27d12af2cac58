// Plain stand-in for farshidroohi's lineGraph (io.github.farshidroohi), which is not served here.
package io.github.farshidroohi;

/** One line of a {@link LineChart}: its colour and its values, one per legend label. */
public class ChartEntity {
    final int color;
    final float[] values;

    public ChartEntity(int color, float[] values) {
        this.color = color;
        this.values = values.clone();
    }
}
