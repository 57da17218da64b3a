// Stand-in for a class of the BLE door-lock vendor SDK (com.valnovel) that the SDK files in src/main/java call and
// no file holds. See stubs/libs/com/valnovel/README.md.
package com.valnovel.support;

/** Least-squares line through points (i, y_i), where i is the order in which the values were added. */
public final class SimpleRegression {
    private double sumX, sumY, sumXX, sumXY;
    private int n;

    public void addData(double y) {
        double x = n++;
        sumX += x; sumY += y; sumXX += x * x; sumXY += x * y;
    }

    public double getSlope() {
        double d = n * sumXX - sumX * sumX;
        return n < 2 || d == 0 ? Double.NaN : (n * sumXY - sumX * sumY) / d;
    }

    public double getIntercept() {
        return n < 2 ? Double.NaN : (sumY - getSlope() * sumX) / n;
    }

    public double predict(double x) {
        return getIntercept() + getSlope() * x;
    }

    public void clear() {
        sumX = sumY = sumXX = sumXY = 0; n = 0;
    }
}
