/*
 * Contract for reporting one Bundle of data.
 */
package metrica.reporting;

import android.os.Bundle;

public interface DataReporter {
    void reportData(Bundle bundle);
}
