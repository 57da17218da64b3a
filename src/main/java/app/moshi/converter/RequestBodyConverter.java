/*
 * Turns an object into a JSON request body: the Moshi adapter writes into an in-memory okio
 * Buffer, and those bytes become the body.
 */
package app.moshi.converter;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonWriter;

import okio.Buffer;

import retrofit2.Converter;
import java.io.IOException;

final class RequestBodyConverter implements Converter<Object, RequestBody> {
    /**
     * Marks every body as JSON in UTF-8, the encoding Moshi writes.
     */
    private static final MediaType MEDIA_TYPE =
        MediaType.get("application/json; charset=UTF-8");

    private final JsonAdapter adapter;

    RequestBodyConverter(JsonAdapter adapter){
        this.adapter = adapter;
    }

    @Override
    public RequestBody convert(Object value) throws IOException {
        Buffer buffer = new Buffer();
        // The writer sends output straight into buffer, so the bytes read on the next lines are
        // the whole document.
        JsonWriter writer = JsonWriter.of(buffer);
        adapter.toJson(writer, value);
        // readByteString drains the buffer into a ByteString that the body holds.
        return RequestBody.create(MEDIA_TYPE, buffer.readByteString());
    }
}
