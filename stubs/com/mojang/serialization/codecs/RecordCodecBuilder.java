// Stand-in for DataFixerUpper: only what the mod calls.
package com.mojang.serialization.codecs;

import java.util.function.*;

import com.mojang.serialization.*;

public final class RecordCodecBuilder {
    public static <O> Codec<O> create(Function<Instance<O>, Codec<O>> builder) {
        return builder.apply(new Instance<>());
    }

    public static final class Instance<O> {
        public <F> Field<O, F> group(String name, Codec<F> codec) {
            return new Field<>(name, codec);
        }
    }

    /** One named field of a JSON object, turned into the record by its constructor. */
    public record Field<O, F>(String name, Codec<F> codec) {
        public Codec<O> apply(Instance<O> instance, Function<F, O> constructor) {
            return json -> constructor.apply(codec.parse(json.getAsJsonObject().get(name)));
        }
    }
}
