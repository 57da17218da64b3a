/*
 * Reads and writes Java arrays as JSON arrays, passing each element through the adapter Moshi
 * supplies for the component type. The factory builds an adapter for unannotated array types only.
 * Reading first buffers elements in a list and then copies them into a new array of the raw
 * component class. Writing walks the array reflectively, so one adapter covers both object and
 * primitive arrays.
 */
package com.squareup.moshi;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Array;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/** Converts arrays to JSON arrays containing their converted contents. */
final class ArrayJsonAdapter<C> extends JsonAdapter<Object> {
  public static final JsonAdapter.Factory FACTORY = new JsonAdapter.Factory() {
    @Override public JsonAdapter<?> create(Type type, Set<? extends Annotation> annotations,
        Moshi moshi) {
      Type elementType = Types.arrayComponentType(type);
      // Returning null lets other factories try the type; only array types get past this check.
      if (elementType == null) return null;
      // An annotated array type is left to other factories.
      if (!annotations.isEmpty()) return null;

      Class<?> elementClass = Types.getRawType(elementType);
      JsonAdapter<Object> elementAdapter = moshi.adapter(elementType);
      // The nullSafe wrapper handles JSON null, so fromJson and toJson below never see a null
      // array.
      return new ArrayJsonAdapter(elementClass, elementAdapter).nullSafe();
    }
  };

  private final Class<C> componentType;
  private final JsonAdapter<C> componentAdapter;

  ArrayJsonAdapter(Class<C> componentType, JsonAdapter<C> componentAdapter) {
    this.componentType = componentType;
    this.componentAdapter = componentAdapter;
  }

  @Override public Object fromJson(JsonReader reader) throws IOException {
    // The element count is unknown until endArray, so elements are buffered before the array is
    // sized.
    List<C> list = new ArrayList<>();
    reader.beginArray();
    while (reader.hasNext()) {
      list.add(componentAdapter.fromJson(reader));
    }
    reader.endArray();
    Object array = Array.newInstance(componentType, list.size());
    for (int i = 0; i < list.size(); i++) {
      // Array.set unboxes values for primitive arrays, so an int[] is filled from the boxed
      // Integers the element adapter returns.
      Array.set(array, i, list.get(i));
    }
    return array;
  }

  @Override public void toJson(JsonWriter writer, Object value) throws IOException {
    writer.beginArray();
    for (int i = 0, size = Array.getLength(value); i < size; i++) {
      @SuppressWarnings("unchecked") C element = (C) Array.get(value, i);
      componentAdapter.toJson(writer, element);
    }
    writer.endArray();
  }

  @Override public String toString() {
    return componentAdapter + ".array()";
  }
}
