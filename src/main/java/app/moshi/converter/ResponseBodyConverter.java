/*
 * Parses a response body into an object with a Moshi adapter: it skips a leading UTF-8 byte-order
 * mark, reads one JSON value, rejects trailing content and always closes the body.
 */
package app.moshi.converter;

import okhttp3.ResponseBody;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;

import okio.BufferedSource;
import okio.ByteString;

import retrofit2.Converter;
import java.io.IOException;

final class ResponseBodyConverter implements Converter<ResponseBody, Object> {
    /**
     * Compared against the start of the stream before parsing.
     */
    private static final ByteString UTF8_BOM = ByteString.decodeHex("EFBBBF");

    private final JsonAdapter adapter;

    ResponseBodyConverter(JsonAdapter adapter){
        this.adapter = adapter;
    }
	@Override
    public Object convert(ResponseBody value) throws IOException {
		return readJson(value);
	}
    /**
     * Does the work for convert.
     */
    public Object readJson(ResponseBody value) throws IOException {
        BufferedSource source = value.source();
		Object result;
        try {
            // Perform ad-hoc BOM detection.
            if (source.rangeEquals(0, UTF8_BOM)) {
                source.skip(UTF8_BOM.size());
            }

            JsonReader jsonReader = JsonReader.of(source);
            result = adapter.fromJson(jsonReader);
            // Any token after the first value, such as a second object, fails here even though
            // parsing succeeded.
            if (jsonReader.peek() != JsonReader.Token.END_DOCUMENT) {
                throw new JsonDataException("JSON document was not fully consumed.");
            }
            return result;
        } finally {
            // Runs on both success and exception, so the body is released even when parsing
            // throws.
            value.close();
        }
    }
}
