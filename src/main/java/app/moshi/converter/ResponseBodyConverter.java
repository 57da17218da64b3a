package app.moshi.converter;

import http.FilterResponse;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;

import io.buffers.BufferedSource;
import io.buffers.ByteString;

import rest.Converter;

final class ResponseBodyConverter implements Converter {
    /**
     * The three-byte UTF-8 byte order mark.
     */
    private static final ByteString UTF8_BOM = ByteString.decodeHex("EFBBBF");

    private final JsonAdapter adapter;

    ResponseBodyConverter(JsonAdapter adapter){
        this.adapter = adapter;
    }
	@Override
    public Object convert(Object value){
		// The value must be a FilterResponse, or the cast throws ClassCastException.
		return readJson((FilterResponse) value);
	}
    public Object readJson(FilterResponse value) {
        BufferedSource source = value.source();
		Object result;
        try {
            // Perform ad-hoc BOM detection.
            if (source.rangeEquals(0, UTF8_BOM)) {
                // Skipped because JsonReader would treat a leading byte order mark as malformed
                // input.
                source.skip(UTF8_BOM.size());
            }

            JsonReader jsonReader = JsonReader.of(source);
            result = adapter.fromJson(jsonReader);
            // Trailing content after the first value fails the call rather than being silently
            // ignored.
            if (jsonReader.peek() != JsonReader.Token.END_DOCUMENT) {
                throw new JsonDataException("JSON document was not fully consumed.");
            }
            return result;
        } finally {
            // Closes the response on every path, including parse failures.
            value.close();
        }
    }
}
