package app.moshi.converter;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonQualifier;
import com.squareup.moshi.Moshi;

import retrofit2.Converter;
import retrofit2.Retrofit;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * A {@linkplain Converter.ConverterFactory converter} which uses Moshi to convert
 * objects to and from JSON.
 * <p>
 * This converter assumes that it can handle all types.
 */
public final class MoshiConverterFactory extends Converter.Factory {
    /**
     * Create an instance using {@code moshi} for serialization of objects.
     *
     * @throws NullPointerException if {@code moshi} is {@code null}.
     */
    public static MoshiConverterFactory create(Moshi moshi){
        // Fails at setup, so a null Moshi never reaches the first request.
        if(moshi == null){
            throw new NullPointerException("moshi == null");
        }
        // All options start off: strict parsing, unknown fields ignored, and nulls omitted from
        // output.
        return new MoshiConverterFactory(moshi, false, false, false);
    }

    private final Moshi moshi;
    private final boolean lenient;
    private final boolean failOnUnknown;
    private final boolean serializeNulls;

    private MoshiConverterFactory(Moshi moshi, boolean lenient, boolean failOnUnknown, boolean serializeNulls){
        this.moshi = moshi;
        this.lenient = lenient;
        this.failOnUnknown = failOnUnknown;
        this.serializeNulls = serializeNulls;
    }

    @Override
    public Converter<?, okhttp3.RequestBody> requestBodyConverter(
        Type type,
        Annotation[] parameterAnnotations,
        Annotation[] methodAnnotations,
        Retrofit retrofit
    ){
        // Only JsonQualifier annotations reach the lookup, so other parameter annotations don't
        // change which adapter is chosen.
        JsonAdapter<Object> adapter = moshi.adapter(type, qualifierAnnotations(parameterAnnotations)
        );
        // Each option returns a new wrapping adapter, so the result must be reassigned or the
        // option is lost.
        if(lenient){
            adapter = adapter.lenient();
        }
        if(failOnUnknown){
            adapter = adapter.failOnUnknown();
        }
        if(serializeNulls){
            adapter = adapter.serializeNulls();
        }
        return new RequestBodyConverter(adapter);
    }

    @Override
    public Converter<okhttp3.ResponseBody, ?> responseBodyConverter(
        Type type, Annotation[] annotations, Retrofit retrofit
    ){
        // Responses use the method's annotations, while requests use the parameter's annotations.
        JsonAdapter<Object> adapter = moshi.adapter(type, qualifierAnnotations(annotations));
        if(lenient){
            adapter = adapter.lenient();
        }
        if(failOnUnknown){
            adapter = adapter.failOnUnknown();
        }
        if(serializeNulls){
            adapter = adapter.serializeNulls();
        }
        return new ResponseBodyConverter(adapter);
    }

    /**
     * Returns a modified copy of {@code annotations} that contains only qualifier annotations. If no
     * qualifier annotations are present, {@link Collections#emptySet()} is returned.
     */
    private static Set qualifierAnnotations(Annotation[] annotations){
        // Stays null until a qualifier appears, so the usual no-qualifier case allocates no set.
        Set result = null;
        // An empty array skips the loop and yields the empty set.
        for(Annotation annotation : annotations){
            if(!annotation.annotationType().isAnnotationPresent(JsonQualifier.class)){
                continue;
            }
            if(result == null){
                // LinkedHashSet keeps declaration order and drops duplicate annotations.
                result = new LinkedHashSet<>();
            }
            result.add(annotation);
        }
        // Wrapped unmodifiable so the set handed to Moshi can't be altered afterwards.
        return result != null ? Collections.unmodifiableSet(result) : Collections.emptySet();
    }
}
