/*
 * Holds a server error reply as a message plus optional developer details, and supplies a Gson
 * deserializer that builds one from a JSON object.
 */
package com.valnovel.app.private_.network;

import com.google.gson.JsonParseException;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.lang.reflect.Type;

public class ErrorMessage {
    public final String message;
    public final String developerDetails;

    /**
     * Empty strings rather than nulls; MessageResult falls back to this when a failed response has
     * no readable body.
     */
    public ErrorMessage() {
        this("", "");
    }

    private ErrorMessage(String message, String developerDetails) {
        this.message = message;
        this.developerDetails = developerDetails;
    }

    public static class Deserializer implements JsonDeserializer<ErrorMessage> {
        @Override
        public ErrorMessage deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {

            JsonObject jsonObject = json.getAsJsonObject();
            // The "error" key is required: if it is missing, get returns null and getAsString
            // throws.
            String message = jsonObject.get("error").getAsString();

            String developerDetails = jsonObject.has("developerDetails")
                    ? jsonObject.get("developerDetails").getAsString()
                    : "";

            return new ErrorMessage(message, developerDetails);
        }
    }
}
