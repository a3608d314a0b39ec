// Stand-in for DataFixerUpper: only what the mod calls.
package com.mojang.serialization;

import com.google.gson.*;

/** Decodes JSON data into a value; throws com.google.gson.JsonParseException on bad data. */
public interface Codec<A> {
    A parse(JsonElement input);
}
