/*
 * Wraps one shared Gson instance in static helpers. The instance is built once at class load, with
 * custom deserializers for ErrorMessage and TransportDto.
 */
package com.valnovel.app.private_.network;

import com.google.gson.GsonBuilder;
import com.google.gson.Gson;
import com.valnovel.app.private_.network.contracts.locks.transports.TransportDto;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class MessageSerializer {
    private static final Logger logger = LoggerFactory.getLogger(MessageSerializer.class);

    private static Gson gson = initGson();

    /**
     * Any parse or adapter exception becomes null, so callers cannot tell bad input from a JSON
     * null.
     */
    public static <T> T Deserialize(String content, Class<T> classOfT) {
        try {
            return gson.fromJson(content, classOfT);
        } catch (Exception e) {
            return null;
        }
    }

    public static String Serialize(Object value) {
        return gson.toJson(value);
    }

    /**
     * Gives the same result as Deserialize, with null on failure.
     */
    public static <T> T TryDeserialize(String content, Class<T> classOfT) {
        try {
            return Deserialize(content, classOfT);
        } catch (Exception e) {
            logger.error("Message deserialization failed", e);
            return null;
        }
    }

    private static Gson initGson() {
        GsonBuilder builder = new GsonBuilder();

        // Registered adapters also apply to nested fields of these types, such as
        // LockDto.transports.
        builder.registerTypeAdapter(ErrorMessage.class, new ErrorMessage.Deserializer());

        builder.registerTypeAdapter(TransportDto.class, new TransportDto.Deserializer());

        return builder.create();
    }
}
