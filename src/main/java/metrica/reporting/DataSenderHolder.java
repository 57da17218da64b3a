/*
 * Package-private wrapper around one DataSender, so DataSenderReporter can receive a ready sender
 * through its package-private constructor.
 */
package metrica.reporting;

import com.yandex.metrica.rtm.client.DataSender;

class DataSenderHolder {
    private final DataSender dataSender;

    public DataSenderHolder(DataSender dataSender) {
        this.dataSender = dataSender;
    }

    public DataSender getDataSender() {
        return this.dataSender;
    }
}
