package app.moshi.converter;

import http.FileContent;
import http.MediaType;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonWriter;

import io.buffers.Buffer2;

import rest.Converter;

/**
 * Writes a value as a JSON request body using the adapter built by the factory.
 */
final class RequestBodyConverter implements Converter {
    private static final MediaType MEDIA_TYPE =
        MediaType.get("application/json; charset=UTF-8");

    private final JsonAdapter adapter;

    RequestBodyConverter(JsonAdapter adapter){
        this.adapter = adapter;
    }

    @Override
    public FileContent convert(Object value){
        Buffer2 buffer = new Buffer2();
        JsonWriter writer = JsonWriter.of(buffer);
        adapter.toJson(writer, value);
        // The whole document is buffered in memory first; the UTF-8 charset matches what
        // JsonWriter emits.
        return FileContent.create(MEDIA_TYPE, buffer.readByteString());
    }
}
