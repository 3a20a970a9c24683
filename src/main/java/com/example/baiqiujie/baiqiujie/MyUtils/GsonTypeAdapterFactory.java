/*
 * Gson factory that wraps the normal adapter of each numeric type, primitive or boxed, so a JSON
 * string holding a number is parsed as that number. For every other type, create returns null,
 * which makes Gson try the next factory. Writing goes straight to the normal adapter.
 */
package com.example.baiqiujie.baiqiujie.MyUtils;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Lets numbers arrive as text: "" reads as no value (0 in a primitive field), "12" as 12. JSON null stays null.
 */
public class GsonTypeAdapterFactory implements TypeAdapterFactory {
    @Override
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
        Class<? super T> raw = type.getRawType();
        // Primitives other than boolean and char are numeric; for reference types, any subclass of
        // Number counts, such as Integer or BigDecimal.
        boolean number = raw.isPrimitive() ? raw != boolean.class && raw != char.class : Number.class.isAssignableFrom(raw);
        if (!number) {
            return null;
        }
        TypeAdapter<T> delegate = gson.getDelegateAdapter(this, type);
        return new TypeAdapter<T>() {
            @Override
            public void write(JsonWriter out, T value) throws IOException {
                delegate.write(out, value);
            }

            @Override
            public T read(JsonReader in) throws IOException {
                if (in.peek() == JsonToken.STRING) {
                    String text = in.nextString().trim();
                    // Text is trimmed first, so a blank string also gives null; "12" is handed to
                    // the normal adapter as a JSON literal.
                    return text.isEmpty() ? null : delegate.fromJson(text);
                }
                return delegate.read(in);
            }
        };
    }
}
