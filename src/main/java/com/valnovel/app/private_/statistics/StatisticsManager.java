/*
 * Tracks connection attempts per connection type by subscribing to the communications kit's
 * started and finished streams, keeping one in-progress entry per type in a map that both handlers
 * share. A start creates or updates the entry, and a finish for the same type copies the stored
 * start time into the finished progress and removes the entry. A finish with no stored entry is
 * ignored. Finished session connections also raise a persisted counter, which stops at a cap.
 */
package com.valnovel.app.private_.statistics;

import com.valnovel.app.private_.core.PreferencesManager;
import com.valnovel.communication.locks.CommunicationsKit;
import com.valnovel.transport.sources.statistics.ConnectionInfo;
import com.valnovel.transport.sources.statistics.Progress;
import com.valnovel.transport.sources.statistics.StartConnectionInfo;
import com.valnovel.transport.sources.transports.models.ConnectionType;
import com.valnovel.transport.sources.transports.models.DeviceTransportType;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import java.util.ArrayList;
import java.util.HashMap;

public class StatisticsManager {

    private static final Logger logger = LoggerFactory.getLogger(StatisticsManager.class);
    /**
     * Cap for the persisted counter: a stored 9 becomes 10, but a stored 10 gives 11, which is not
     * written, so the value stays 10.
     */
    private final int MAX_STATISTICS_COLLECTED = 10;

    /**
     * Holds at most one entry per connection type; the start handler inserts it and the finish
     * handler removes it.
     */
    HashMap<ConnectionType, ConnectionInfo> connectionInfos = new HashMap<>();

    /**
     * Both handlers are subscribed during construction, so events emitted before a manager exists
     * are not recorded.
     */
    public StatisticsManager(CommunicationsKit communicationsKit) {
        communicationsKit.getConnectionStarted().subscribe(connection -> {
            saveConnectingStarted(connection);
        });

        communicationsKit.getConnectionFinished().subscribe(connection -> {
            saveConnectingFinish(connection);
        });
    }

    /**
     * Counts every session connection, and among them sums the durations of successful
     * Central-transport ones; e.g. three sessions with two Central successes of 200 and 400 ms
     * give an average of 300 and a rate of 100*2/3 = 66.
     */
    private void calculateTransportPriority(ArrayList<ConnectionInfo> infos) {
        int num = 0;
        int succeeded = 0;
        long successSum = 0;
        for (ConnectionInfo info : infos) {
            ConnectionType type = info._type;
            switch (type) {
                case SessionConnection:
                    Progress stageProgress = info._progress;
                    // valueOf throws IllegalArgumentException when the transport string matches no
                    // DeviceTransportType constant.
                    switch (DeviceTransportType.valueOf(info.transport)) {
                        case Central:
                            if (stageProgress._succeeded) {
                                succeeded++;
                                successSum += stageProgress._finishedAt - stageProgress._startedAt;
                            }
                            break;
                        default:
                            break;
                    }
                    // Counted for every session connection, whatever its transport or outcome.
                    num++;
                    break;
                default:
                    break;
            }
        }

        // average duration of the successful central connections
        int successRate = 0;
        if (succeeded > 0) {
            successRate = (int) successSum / succeeded;
        }

        // percentage of successful central connections among all session connections
        if(num > 0){
            int coef = 100 * succeeded / num;
        }
    }

    /**
     * Fills the map with one fresh entry for each ConnectionType value.
     */
    private void initConnectionInfos() {
        for (ConnectionType type : ConnectionType.values()) {
            connectionInfos.put(type, new ConnectionInfo());
        }
    }

    public void saveConnectingFinish(ConnectionInfo info){
        ConnectionInfo connectionInfo = connectionInfos.get(info._type);
        if(connectionInfo != null) {
            Progress connectionProgress = info._progress;
            // Carries over the recorded start time so the finished progress covers the whole
            // attempt from start to finish.
            connectionProgress._startedAt = connectionInfo._progress._startedAt;
            // Removing the entry lets the next start of this type create a fresh one.
            connectionInfos.remove(info._type);
            if(info._type.equals(ConnectionType.SessionConnection)) {
                PreferencesManager.Defaults statisticCounter = PreferencesManager.Defaults.StatisticsCounter;
                int counter = statisticCounter.getInt() + 1;

                // Writes only while the incremented value is within the cap.
                if(counter <= MAX_STATISTICS_COLLECTED) {
                    statisticCounter.put(counter);
                }
            }
        }
    }

    /**
     * With no entry for the type, stores a new one stamped with the current clock time rather than
     * the event's timestamp; otherwise it clears success when a start was already recorded or the
     * types differ, then overwrites the start time with the event's timestamp.
     */
    public void saveConnectingStarted(StartConnectionInfo info){
        ConnectionInfo connectionInfo = connectionInfos.get(info.type);
        boolean isConnectionInfoExists = connectionInfo != null;

        if (!isConnectionInfoExists) {
            connectionInfos.put(info.type, new ConnectionInfo(System.currentTimeMillis()));
        } else {
            Progress progress = connectionInfo._progress;
            if (!isConnectionInfoExists || progress._startedAt != 0 || !connectionInfo._type.equals(info.type)) {
                progress._succeeded = false;
            }
            progress._startedAt = info.timestamp;
        }
    }
}
