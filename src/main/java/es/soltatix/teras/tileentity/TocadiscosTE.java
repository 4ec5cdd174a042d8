/*
 * Holds the name of the disc placed in a jukebox block and the voice-chat AudioPlayer that plays
 * it. Setting a disc on the server stores the name and starts playback at the block position. The
 * name is saved to and restored from NBT. Stopping happens on request or when the chunk unloads.
 */
package es.soltatix.teras.tileentity;

import de.maxhenkel.voicechat.api.audiochannel.AudioPlayer;

import es.soltatix.teras.init.TileEntityInit;
import es.soltatix.teras.util.music.AudioManager;

import net.minecraft.block.BlockState;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.Direction;

public class TocadiscosTE extends TileEntity {

    /**
     * Null means no disc; both hasDisco and the NBT write test for it.
     */
    String disco;
    private AudioPlayer player;

    public TocadiscosTE() {
        super(TileEntityInit.TOCADISCOS.get());
    }

    public TocadiscosTE(Direction facing) {
        super(TileEntityInit.TOCADISCOS.get());
    }

    public String getDisco() {
        return disco;
    }

    public void setDisco(String nombre) {
        // Returns on the client side before storing anything, so only the server copy records the
        // disc.
        if(field_145850_b.func_201670_d()) return;
        this.disco = nombre;
        AudioManager manager = new AudioManager();
        player = manager.getPlayer(field_145850_b, this.func_174877_v(), nombre);
        // When no player is returned, the disc name stays set but nothing plays.
        if(player == null) return;
        player.startPlaying();
    }

    public void stopDisco() {
        if(player != null) player.stopPlaying();
    }

    public boolean hasDisco() {
        return disco != null;
    }

    // El disco se guarda con el mundo para no perderlo al descargar el chunk
    @Override
    public CompoundNBT func_189515_b(CompoundNBT nbt) {
        if(disco != null) nbt.func_74778_a("disco", disco);
        return super.func_189515_b(nbt);
    }

    @Override
    public void func_230337_a_(BlockState state, CompoundNBT nbt) {
        super.func_230337_a_(state, nbt);
        // Loading restores only the name; playback does not restart after a reload.
        disco = nbt.func_74764_b("disco") ? nbt.func_74779_i("disco") : null;
    }

    // Al descargar el chunk se detiene el audio, que se quedaría sin tocadiscos
    @Override
    public void onChunkUnloaded() {
        stopDisco();
    }
}
