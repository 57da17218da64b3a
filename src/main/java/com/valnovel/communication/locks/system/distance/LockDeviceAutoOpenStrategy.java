/*
 * Turns a series of timed RSSI readings into a Distance with a trend of NIGH, LEAVE or STILL.
 * getDistance first smooths a sudden single drop in signal, then, once at least seven readings
 * exist, fits a line through the newest seven. One spike reading and one regression object are
 * held between calls, so a single instance keeps state across calls.
 */
package com.valnovel.communication.locks.system.distance;

import org.apache.commons.math3.stat.regression.SimpleRegression;
import com.valnovel.transport.sources.distance.Distance;
import com.valnovel.transport.sources.distance.DistanceMeasurement;

import java.util.List;

public class LockDeviceAutoOpenStrategy {
    /**
     * Threshold on the slope's size; with activeDistance at 0 it becomes 460 / 6600, about 0.0697.
     */
    private double stillRange = 0;
    private int activeDistance = 0; // Пока оставим вне работы
    private SimpleRegression regression = new SimpleRegression();
    /**
     * The reading held back after a sudden drop, kept until the next call decides whether the drop
     * persisted.
     */
    DistanceMeasurement fallenDot;

    public LockDeviceAutoOpenStrategy() {

    }

    /**
     * Expects the list oldest first and changes it in place.
     */
    public Distance getDistance(List<DistanceMeasurement> measurements) {
        int startSlope = 0;
        int endSlope = 0;

        if (measurements.size() > 2) {
            if (!measurements.get(measurements.size() - 2).equals(measurements.get(measurements.size() - 1))) {
                if (fallenDot == null) {
                    // A fall of more than 15 below the previous reading, for example -50 followed
                    // by -70, is treated as a spike: it is held in fallenDot and the previous
                    // reading is repeated in its place.
                    if (measurements.get(measurements.size() - 1).rssi < (measurements.get(measurements.size() - 2).rssi - 15)) {
                        fallenDot = measurements.get(measurements.size() - 1);
                        measurements.remove(measurements.size() - 1);
                        measurements.add(measurements.get(measurements.size() - 1));
                    }
                } else {
                    // If the new reading stays below fallenDot.rssi + 5 (for fallenDot at -70,
                    // anything under -65), the drop is taken as real and fallenDot is put back
                    // near the end of the list. Either way the hold is cleared.
                    if (measurements.get(measurements.size() - 1).rssi < (fallenDot.rssi + 5)) {
                        measurements.remove(measurements.size() - 2);
                        measurements.add(measurements.size() - 2, fallenDot);
                    }
                    fallenDot = null;
                }
            }
        }
        // Too few points to fit a line: returns the newest rssi and its negation, marked NIGH with
        // slope 0.
        if (measurements.size() < 7) {
            DistanceMeasurement item = measurements.get(measurements.size() - 1);
            return  new Distance(item.rssi, item.rssi * (-1), Distance.DistanceChange.NIGH, 0, item.occured);
        }

        stillRange = (460 - activeDistance) / (double) 6600;

        return regressed(measurements.subList(measurements.size() - 7, measurements.size()), 30, stillRange, startSlope, endSlope);
    }

    // Линеаризация показаний для предсказания состояния двери
    public Distance regressed(List<DistanceMeasurement> measurements, int timeStepMs, double regangle, int edgeDisstartangle, int timeShift) {
        double[][] x = new double[measurements.size()][2];

        int i = 0;
        for (DistanceMeasurement measurement: measurements) {
            // The newest reading gets x = 0 and older ones larger x; with 7 readings and a 30 ms
            // step, the oldest sits at 180. y is the negated rssi, so a weaker signal gives a
            // larger value.
            x[i][0] = (measurements.size() - i - 1) * timeStepMs;
            x[i][1] = measurement.rssi * -1;
            i += 1;
        }

        regression.addData(x);
        regression.getIntercept();

        int predistance_normalize_extra = edgeDisstartangle; // Дистанция, которая используется для нормализации предсказанного результата регрессии
        // Predicts at x = -timeShift * step; with timeShift 0 this is the intercept, the estimate
        // at the newest reading.
        int predistance = (int) Math.round(regression.predict(-timeShift * timeStepMs) + predistance_normalize_extra);

        double slope = regression.getSlope();

        Distance.DistanceChange distanceChange;

        // Because x grows toward the past, a positive slope means the value was larger earlier and
        // is shrinking. Example: values 60 down to 40 over 180 give a slope of 0.111, above
        // 0.0697, so NIGH; 60 down to 54 gives 0.033, so STILL.
        if (slope < 0 && ((-1) * slope) > regangle)
            distanceChange = Distance.DistanceChange.LEAVE;
        else if (slope > regangle)
            distanceChange = Distance.DistanceChange.NIGH;
        else
            distanceChange = Distance.DistanceChange.STILL;

        // The regression is a shared field, so without this clear each call would add its points
        // to those of earlier calls.
        regression.clear();

        long occured = measurements.get(measurements.size()-1).occured;

        return new Distance(0, predistance, distanceChange, slope, occured);
    }
}
