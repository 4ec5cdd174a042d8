package es.soltatix.teras.blocks;

import es.soltatix.teras.init.ItemInit;
import es.soltatix.teras.tileentity.TocadiscosTE;
import es.soltatix.teras.util.MessageHelper;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.HorizontalBlock;
import net.minecraft.entity.item.ItemEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.BlockItemUseContext;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.state.StateContainer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Hand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.world.IBlockReader;
import net.minecraft.world.World;

public class BloqueTocadiscos extends HorizontalBlock {

    public BloqueTocadiscos(Properties properties) {
        super(properties);
    }

    @Override
    protected void func_206840_a(StateContainer.Builder<Block, BlockState> builder) {
        builder.func_206894_a(field_185512_D);
        super.func_206840_a(builder);
    }

    @Override
    public boolean hasTileEntity(BlockState state) {
        return true;
    }

    @Override
    public TileEntity createTileEntity(BlockState state, IBlockReader world) {
        return new TocadiscosTE(state.func_177229_b(field_185512_D));
    }

    @Override
    public ActionResultType func_225533_a_(BlockState state, World world, BlockPos position, PlayerEntity player, Hand handIn, BlockRayTraceResult hit) {

        // POSIBLES RESULTADOS:
        // 1. JUGADOR SIN NADA ENTRE MANOS -> QUITA Y DEJA EL DISCO SI HAY ALGUNO CARGADO
        // 2. JUGADOR CON DISCO. EL DISCO ES CORRECTO -> SE CARGA EL DISCO
        // 3. JUGADOR CON DISCO. DISCO INCORRECTO -> NO SE HACE NADA
        // 3. JUGADOR CON OTRO OBJETO -> NO SE HACE NADA, DEVUELVE FAIL

        TocadiscosTE te = (TocadiscosTE) world.func_175625_s(position);
        if(te == null) return ActionResultType.FAIL;

        ItemStack item = player.func_184586_b(handIn);
        if(item.func_190926_b()) { // Opción 1
            quitarDisco(player, te);
            return ActionResultType.SUCCESS;
        } else {
            if(item.func_77973_b() != ItemInit.DISCO.get()) return ActionResultType.FAIL; // Opción 3 parte 1
            CompoundNBT tags = item.func_196082_o();
            if(tags.isEmpty()) {
                MessageHelper.enviarMensaje(player, "Ese disco est\u00e1 vac\u00edo");
                return ActionResultType.FAIL; // Opción 3 parte 2 (también vacío)
            }

            // Opción 2 (se carga el disco)
            quitarDisco(player, te); // Se deja el disco que hubiera puesto
            te.setDisco(tags.func_74779_i("disco")); // Se pone el disco en el tocadiscos
            item.func_190918_g(1); // Se elimina el disco actual del jugador
            return ActionResultType.SUCCESS;
        }
    }

    @Override
    public void func_196243_a(BlockState prevState, World world, BlockPos pos, BlockState newState, boolean isMoving) {
        // Al reemplazar el bloque se suelta el disco, se detiene y se elimina la tile entity
        TocadiscosTE te = (TocadiscosTE) world.func_175625_s(pos);
        if(te == null) return;

        quitarDisco(null, te); // Sin jugador: el disco cae sobre el tocadiscos
        te.stopDisco();
        te.func_145843_s();
        super.func_196243_a(prevState, world, pos, newState, isMoving);
    }

    public void quitarDisco(PlayerEntity player, TocadiscosTE te) {

        if(!te.hasDisco()) return;

        String nombre = te.getDisco(); // Guarda el nombre del disco actual
        ItemStack disco = new ItemStack(ItemInit.DISCO.get()); // Crea el objeto Item
        CompoundNBT tags = new CompoundNBT();
        tags.func_74778_a("disco", nombre);
        disco.func_77982_d(tags);
        te.func_145831_w().func_217376_c(new ItemEntity(
                te.func_145831_w(),
                te.func_174877_v().func_177958_n(),
                te.func_174877_v().func_177956_o() + 1,
                te.func_174877_v().func_177952_p(),
                disco));

        te.stopDisco();
        te.setDisco(null);
    }

    @Override
    public BlockState func_196258_a(BlockItemUseContext context) {
        return func_176223_P().func_206870_a(field_185512_D, context.func_195992_f().func_176734_d());
    }
}
