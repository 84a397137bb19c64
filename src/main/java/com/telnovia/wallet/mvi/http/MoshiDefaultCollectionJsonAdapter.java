/*
 * Supplies Moshi JSON adapters for List, Collection and Set types that read a JSON null as an
 * empty collection. FACTORY picks an adapter by raw type. Each adapter hands every element to an
 * element adapter taken from the same Moshi instance. The anonymous subclass only decides which
 * collection newCollection creates: an ArrayList for List and Collection, and a LinkedHashSet for
 * Set.
 */
package com.telnovia.wallet.mvi.http;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public abstract class MoshiDefaultCollectionJsonAdapter<C extends Collection<T>, T> extends JsonAdapter<C> {

    public static final Factory FACTORY = new Factory() {
        @Override
        public JsonAdapter<?> create(Type type, Set<? extends Annotation> annotations, Moshi moshi) {
            Class<?> rawType = Types.getRawType(type);
            // Any qualifier annotation makes the factory decline by returning null, so Moshi goes
            // on to other factories. The same happens for any raw type other than List, Collection
            // or Set.
            if (!annotations.isEmpty()) return null;
            if (rawType == List.class || rawType == Collection.class)
                return newArrayListAdapter(type, moshi);
            else if (rawType == Set.class) return newLinkedHashSetAdapter(type, moshi);
            return null;
        }
    };

    private final JsonAdapter<T> elementAdapter;

    private MoshiDefaultCollectionJsonAdapter(JsonAdapter<T> elementAdapter) {
        this.elementAdapter = elementAdapter;
    }

    public static <T> JsonAdapter<Collection<T>> newArrayListAdapter(Type type, Moshi moshi) {
        // Resolves the element type (for example, String for List<String>) and asks Moshi for its
        // adapter once, when the collection adapter is built.
        JsonAdapter<T> elementAdapter = moshi.adapter(Types.collectionElementType(type, Collection.class));
        return new MoshiDefaultCollectionJsonAdapter<Collection<T>, T>(elementAdapter) {
            @Override
            public Collection<T> newCollection() {
                return new ArrayList<>();
            }
        };
    }

    public static <T> JsonAdapter<Set<T>> newLinkedHashSetAdapter(Type type, Moshi moshi) {
        JsonAdapter<T> elementAdapter = moshi.adapter(Types.collectionElementType(type, Collection.class));
        return new MoshiDefaultCollectionJsonAdapter<Set<T>, T>(elementAdapter) {
            @Override
            public Set<T> newCollection() {
                return new LinkedHashSet<>();
            }
        };
    }

    @Override
    public C fromJson(JsonReader reader) throws IOException {
        // Created before the null check so that both return paths hand back a fresh collection of
        // the subclass's kind.
        C collection = newCollection();

        // a JSON null becomes an empty collection
        if (reader.peek() == JsonReader.Token.NULL) {
            reader.nextNull();
            return collection;
        }

        reader.beginArray();
        while (reader.hasNext()) {
            collection.add(elementAdapter.fromJson(reader));
        }
        reader.endArray();
        return collection;
    }

    @Override
    public void toJson(JsonWriter writer, C collection) throws IOException {
        writer.beginArray();
        // A null collection is written as an empty array [] rather than as a JSON null.
        if (collection != null) {
            for (T element : collection) {
                elementAdapter.toJson(writer, element);
            }
        }
        writer.endArray();
    }

    @Override
    public String toString() {
        return elementAdapter + ".collection()";
    }

    public abstract C newCollection();
}
