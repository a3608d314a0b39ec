// Stand-in for Curios: only what the mod calls.
package top.theillusivec4.curios.api.type;

import java.util.*;

import net.minecraft.resources.*;

/** A slot type as read from data/{namespace}/curios/slots/{identifier}.json. */
public record ISlotType(String getIdentifier, int size, Set<ResourceLocation> getValidators) {
}
