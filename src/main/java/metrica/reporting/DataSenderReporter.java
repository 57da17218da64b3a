/*
 * Builds a DataSender from a ServiceReporterImpl over the given config and a ReporterDescriptor
 * made from the string and flag, then keeps that sender.
 */
package metrica.reporting;

import com.yandex.metrica.rtm.client.DataSender;
import com.yandex.metrica.rtm.client.ReporterDescriptor;

public class DataSenderReporter implements SenderReporter {
    private final DataSender dataSender;

    public DataSenderReporter(ReporterConfig reporterConfig, String str, boolean z) {
        this(new DataSenderHolder(new DataSender(new ServiceReporterImpl(reporterConfig), new ReporterDescriptor(str, z))));
    }

    /**
     * The public constructor funnels through here, which also lets a prebuilt sender be passed in.
     */
    DataSenderReporter(DataSenderHolder dataSenderHolder) {
        this.dataSender = dataSenderHolder.getDataSender();
    }
}
