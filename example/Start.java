// The example start: it plays the host (the stand-ins in stubs/) for one short session with lemon_artifact.
import com.taldavel.lemon_artifact.TaldaVel;
import com.taldavel.lemon_artifact.client.ClientArtifactInput;
import com.taldavel.lemon_artifact.registry.ModItems;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.living.LivingFallEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.registries.RegistryObject;

import top.theillusivec4.curios.api.CuriosApi;
import top.theillusivec4.curios.api.type.capability.ICuriosItemHandler;

public class Start {
    public static void main(String[] args) throws ReflectiveOperationException {
        // Forge loads the mod (config from config/lemon-artifact-common.toml when present).
        ModLoader.load(TaldaVel.class, ClientArtifactInput.class);

        ServerPlayer player = new ServerPlayer(new ServerLevel());
        player.m_9236_().addFreshEntity(player);
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(player));
        ICuriosItemHandler curios = CuriosApi.getCuriosInventory(player).resolve().orElseThrow();
        System.out.println("artifact slots after login: " + curios.getStacksHandler("artifact").orElseThrow().getSlots());

        for (RegistryObject<Item> artifact : List.of(ModItems.FROG_FOOT, ModItems.HAMMER)) {
            System.out.println("equip " + artifact.getId() + ": " + curios.equip("artifact", new ItemStack(artifact.get())));
        }

        LivingFallEvent fall = new LivingFallEvent(player, 12.0F, 1.0F);
        MinecraftForge.EVENT_BUS.post(fall);
        System.out.println("a fall of 12 blocks with the Frog Foot: distance " + fall.getDistance() + ", damage x" + fall.getDamageMultiplier());

        Minecraft client = Minecraft.m_91087_();
        client.f_91074_ = player;
        client.f_91066_.f_92090_.down = true;
        client.f_91066_.f_92089_.down = true;
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
        System.out.println("shift+jump opened: " + (player.containerMenu == null ? "nothing" : player.containerMenu.getClass().getSimpleName()));
    }
}
