// The example start: it plays the host (the stand-ins in stubs/) for one short session with lemon_artifact.
import com.taldavel.lemon_artifact.*;
import com.taldavel.lemon_artifact.client.*;
import com.taldavel.lemon_artifact.registry.*;

import net.minecraft.client.*;
import net.minecraft.server.level.*;
import net.minecraft.world.item.*;
import net.minecraftforge.common.*;
import net.minecraftforge.event.*;
import net.minecraftforge.event.entity.living.*;
import net.minecraftforge.event.entity.player.*;
import net.minecraftforge.fml.*;

import top.theillusivec4.curios.api.*;
import top.theillusivec4.curios.api.type.capability.*;

public class Start {
    /**
     * Runs one session in order: load the mod, log a player in, equip two artifacts, post a fall,
     * then press keys for a client tick. Each step prints what the mod's handlers left behind.
     */
    public static void main(String[] args) throws ReflectiveOperationException {
        // Forge loads the mod (config from config/lemon-artifact-common.toml when present).
        ModLoader.load(TaldaVel.class, ClientArtifactInput.class);

        ServerPlayer player = new ServerPlayer(new ServerLevel());
        player.m_9236_().addFreshEntity(player);
        // The login event is posted before the curios inventory is read, so the slot count printed
        // reflects whatever the mod's login handlers set up.
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(player));
        // orElseThrow ends the run if the player has no curios inventory.
        ICuriosItemHandler curios = CuriosApi.getCuriosInventory(player).resolve().orElseThrow();
        System.out.println("artifact slots after login: " + curios.getStacksHandler("artifact").orElseThrow().getSlots());
        // The && short-circuits, so the Hammer is only tried when the Frog Foot was equipped.
        System.out.println("Frog Foot and Hammer equipped: " + (curios.equip("artifact", new ItemStack(ModItems.FROG_FOOT.get()))
                && curios.equip("artifact", new ItemStack(ModItems.HAMMER.get()))));

        // The arguments are a distance of 12 and a damage multiplier of 1. The distance is read
        // back after posting to show any change the handlers made.
        LivingFallEvent fall = new LivingFallEvent(player, 12.0F, 1.0F);
        MinecraftForge.EVENT_BUS.post(fall);
        System.out.println("a fall of 12 blocks with the Frog Foot: distance " + fall.getDistance());

        Minecraft client = Minecraft.m_91087_();
        // The client's local player is the same ServerPlayer, so a handler on the client side acts
        // on the server's state.
        client.f_91074_ = player;
        client.f_91066_.f_92090_.down = true;
        client.f_91066_.f_92089_.down = true;
        // A single END-phase tick is posted while both keys read as held.
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
        System.out.println("shift+jump opened: " + (player.containerMenu == null ? "nothing" : player.containerMenu.getClass().getSimpleName()));
    }
}
