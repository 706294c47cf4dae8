/*
 * Routes Gson reading and writing of one base class to registered subtype adapters. Registration
 * fills the label and class maps. create, run when Gson first needs the base type, turns those
 * maps into delegate maps, and the returned adapter picks a delegate by the JSON label when
 * reading and by the value's runtime class when writing.
 */
package ru.rt.video.app.api.gson;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Reads and writes a polymorphic base type by a label field of its JSON object: the label picks the
 * registered subtype, and a label with no subtype falls back to the default subtype. The label field
 * stays in the object, so subtypes that keep it as a property still receive it.
 */
public final class RuntimeTypeAdapterFactory<T> implements TypeAdapterFactory {
    private final Class<?> baseType;
    private final String typeFieldName;
    /**
     * The two maps always hold the same pairs in opposite directions, since registerSubtype is
     * their only writer.
     */
    private final Map<String, Class<?>> labelToSubtype = new LinkedHashMap<>();
    private final Map<Class<?>, String> subtypeToLabel = new LinkedHashMap<>();
    private Class<?> defaultSubtype;

    private RuntimeTypeAdapterFactory(Class<?> baseType, String typeFieldName) {
        this.baseType = baseType;
        this.typeFieldName = typeFieldName;
    }

    public static <T> RuntimeTypeAdapterFactory<T> of(Class<T> baseType, String typeFieldName) {
        return new RuntimeTypeAdapterFactory<>(baseType, typeFieldName);
    }

    public RuntimeTypeAdapterFactory<T> registerSubtype(Class<? extends T> type, String label) {
        // The check runs before either put, so a rejected duplicate leaves both maps unchanged.
        if (labelToSubtype.containsKey(label) || subtypeToLabel.containsKey(type)) {
            throw new IllegalArgumentException("types and labels must be unique");
        }
        labelToSubtype.put(label, type);
        subtypeToLabel.put(type, label);
        return this;
    }

    public RuntimeTypeAdapterFactory<T> registerDefaultSubtype(Class<? extends T> type) {
        defaultSubtype = type;
        return this;
    }

    @Override
    public <R> TypeAdapter<R> create(Gson gson, TypeToken<R> type) {
        // Only requests for exactly the base class are handled; a subtype requested directly gets
        // null, so Gson moves on to its next factory.
        if (type.getRawType() != baseType) {
            return null;
        }
        final TypeAdapter<JsonElement> elementAdapter = gson.getAdapter(JsonElement.class);
        final Map<String, TypeAdapter<?>> labelToDelegate = new LinkedHashMap<>();
        final Map<Class<?>, TypeAdapter<?>> subtypeToDelegate = new LinkedHashMap<>();
        for (Map.Entry<String, Class<?>> entry : labelToSubtype.entrySet()) {
            // getDelegateAdapter skips this factory, so each subtype gets the adapter the
            // remaining factories would give it. The maps are read only here, so subtypes
            // registered after the adapter was built are not seen by it.
            TypeAdapter<?> delegate = gson.getDelegateAdapter(this, TypeToken.get(entry.getValue()));
            labelToDelegate.put(entry.getKey(), delegate);
            subtypeToDelegate.put(entry.getValue(), delegate);
        }
        // Without a default subtype this stays null, and unknown labels throw on read.
        final TypeAdapter<?> defaultDelegate = defaultSubtype == null ? null : gson.getDelegateAdapter(this, TypeToken.get(defaultSubtype));
        if (defaultDelegate != null) {
            subtypeToDelegate.put(defaultSubtype, defaultDelegate);
        }

        // nullSafe() writes null values as JSON null and reads JSON null as null, without entering
        // read or write.
        return new TypeAdapter<R>() {
            @Override
            public R read(JsonReader in) throws IOException {
                // The whole value is read into a tree first, because the label may come after the
                // fields it governs.
                JsonElement element = elementAdapter.read(in);
                JsonElement label = element.isJsonObject() ? element.getAsJsonObject().get(typeFieldName) : null;
                // A missing, JSON-null or unregistered label, or a value that is not an object,
                // falls back to the default. For example, with typeFieldName "type" and only
                // "movie" registered, {"type": "show"} is read by the default subtype, or throws
                // if there is none.
                TypeAdapter<?> delegate = label == null || label.isJsonNull() ? null : labelToDelegate.get(label.getAsString());
                if (delegate == null) {
                    delegate = defaultDelegate;
                }
                if (delegate == null) {
                    throw new JsonParseException("cannot deserialize " + baseType + " subtype named " + label);
                }
                @SuppressWarnings("unchecked")
                R result = (R) delegate.fromJsonTree(element);
                return result;
            }

            @Override
            public void write(JsonWriter out, R value) throws IOException {
                Class<?> srcType = value.getClass();
                @SuppressWarnings("unchecked")
                TypeAdapter<R> delegate = (TypeAdapter<R>) subtypeToDelegate.get(srcType);
                if (delegate == null) {
                    throw new JsonParseException("cannot serialize " + srcType.getName() + "; did you forget to register a subtype?");
                }
                JsonObject jsonObject = delegate.toJsonTree(value).getAsJsonObject();
                String label = subtypeToLabel.get(srcType);
                // A field of the same name written by the subtype is kept as it is. The default
                // subtype gets a label only if it was also registered with one.
                if (label != null && !jsonObject.has(typeFieldName)) {
                    jsonObject.add(typeFieldName, new JsonPrimitive(label));
                }
                elementAdapter.write(out, jsonObject);
            }
        }.nullSafe();
    }
}
