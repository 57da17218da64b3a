/*
 * A send channel that also extends L_2 and exposes the channel it sends to.
 */
package app.channels;

import QA.L_2;

public interface ProducerScope extends L_2, SendChannel {
    SendChannel getChannel();
}
