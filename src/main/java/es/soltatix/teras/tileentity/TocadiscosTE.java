package es.soltatix.teras.tileentity;

import de.maxhenkel.voicechat.api.audiochannel.AudioPlayer;

import es.soltatix.teras.init.TileEntityInit;
import es.soltatix.teras.util.music.AudioManager;

import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.Direction;

public class TocadiscosTE extends TileEntity {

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
        if(field_145850_b.func_201670_d()) return;
        this.disco = nombre;
        AudioManager manager = new AudioManager();
        player = manager.getPlayer(field_145850_b, this.func_174877_v(), nombre);
        if(player == null) return;
        player.startPlaying();
    }

    public void stopDisco() {
        if(player != null) player.stopPlaying();
    }

    public boolean hasDisco() {
        return disco != null;
    }
}
