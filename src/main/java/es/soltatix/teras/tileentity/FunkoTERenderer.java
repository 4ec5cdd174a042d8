/*
 * Client-side renderer for FunkoTE blocks. On each render call it reads the block state and, for a
 * wall skull block only, its facing. It then opens a matrix stack entry and requests a vertex
 * buffer for a render type chosen from the owner's skin. It loads the funko block model and closes
 * the entry. On the first call only, it sends the model's string form to the local player as a
 * chat message.
 */
package es.soltatix.teras.tileentity;

import com.mojang.authlib.GameProfile;
import com.mojang.authlib.minecraft.MinecraftProfileTexture;
import com.mojang.blaze3d.matrix.MatrixStack;

import java.util.Map;
import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.block.BlockState;
import net.minecraft.block.WallSkullBlock;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.model.IUnbakedModel;
import net.minecraft.client.renderer.tileentity.TileEntityRenderer;
import net.minecraft.client.renderer.tileentity.TileEntityRendererDispatcher;
import net.minecraft.client.resources.DefaultPlayerSkin;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.Direction;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.text.StringTextComponent;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.client.model.ModelLoader;

/**
 * The shown flag is a field of the renderer rather than of FunkoTE, so it trips once per renderer
 * instance, not once per block.
 */
@OnlyIn(Dist.CLIENT)
public class FunkoTERenderer extends TileEntityRenderer<FunkoTE> {

    /**
     * Nothing in this class resets it, so the message does not reappear later in the same session.
     */
    private boolean modeloMostrado; // El modelo se muestra una vez, no en cada frame

    public FunkoTERenderer(TileEntityRendererDispatcher dispatcher) {
        super(dispatcher);
    }

    @Override
    public void func_225616_a_(FunkoTE funkoTE, float partialTicks, MatrixStack stack, IRenderTypeBuffer renderTypeBuffer, int light, int overlay) {

        BlockState blockstate = funkoTE.func_195044_w();
        // enumfacing is only read from the state when the block is a WallSkullBlock; for any other
        // block it stays null.
        boolean isWallSkull = blockstate.func_177230_c() instanceof WallSkullBlock;
        Direction enumfacing = isWallSkull ? blockstate.func_177229_b(WallSkullBlock.field_196302_a) : null;

        // The entry opened here is closed by the matching call at the end, keeping the stack
        // balanced for the renderers that draw after this one.
        stack.func_227860_a_();

        // Obtiene el buffer para la skin del propietario
        renderTypeBuffer.getBuffer(getRenderType(funkoTE.getOwnerProfile()));

        ResourceLocation modeloRes = new ResourceLocation("teras:block/funko");

        // getModelOrMissing falls back to the missing model instead of null, so the toString call
        // below has an object to work on.
        IUnbakedModel model = ModelLoader.instance().getModelOrMissing(modeloRes);

        // The chat message is sent with a freshly generated UUID as sender id on the first frame
        // only.
        if(!modeloMostrado) {
            modeloMostrado = true;
            Minecraft.func_71410_x().field_71439_g.func_145747_a(new StringTextComponent(model.toString()), UUID.randomUUID());
        }

        stack.func_227865_b_();
    }

    public static void renderCosa() {
        
    }

    /**
     * With a null profile, the default skin location is used. With a profile whose textures
     * include SKIN, that texture is resolved through the skin manager. Otherwise, a default skin
     * is chosen from the UUID derived from the profile.
     */
    private static RenderType getRenderType(@Nullable GameProfile profile) {
        ResourceLocation resourcelocation = DefaultPlayerSkin.func_177335_a();
        if (profile != null) {
            Minecraft minecraft = Minecraft.func_71410_x();
            Map<MinecraftProfileTexture.Type, MinecraftProfileTexture> map = minecraft.func_152342_ad().func_152788_a(profile);
            // Only the SKIN entry counts; a map holding just a CAPE entry still takes the
            // default-skin branch.
            if (map.containsKey(MinecraftProfileTexture.Type.SKIN)) {
                resourcelocation = minecraft.func_152342_ad().func_152792_a(map.get(MinecraftProfileTexture.Type.SKIN), MinecraftProfileTexture.Type.SKIN);
                return RenderType.func_228644_e_(resourcelocation);
            } else {
                return RenderType.func_228640_c_(DefaultPlayerSkin.func_177334_a(PlayerEntity.func_146094_a(profile)));
            }
        } else {
            return RenderType.func_239267_e_(resourcelocation);
        }
    }
}
