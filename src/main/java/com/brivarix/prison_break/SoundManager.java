/*
 * Loads and plays the game's audio through the shared AssetManager, mapping an effect name such as
 * "tik" to the file "data/sounds/tik.wav". The constructor starts the looping main theme and loads
 * the three effects the menu and inventory use. Each initLevelNSounds must run before that level
 * plays its own effects, since play fetches the sound with manager.get, which throws for an asset
 * that is not loaded. This class never unloads anything, so an effect stays playable once any init
 * method has loaded it.
 */
package com.brivarix.prison_break;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;

/**
 * The main theme and the sound effects. Each level loads the effects it plays; every effect stays
 * quiet while volumeOff is set.
 */
public class SoundManager {

    /**
     * Gates only the effects; the theme is started and stopped through getMainTheme.
     */
    public boolean volumeOff;
    private final AssetManager manager;
    private final Music mainTheme;

    public SoundManager(AssetManager manager) {
        this.manager = manager;
        // The theme is only queued here. It is the finishLoading call inside load on the next line
        // that completes it, which is why manager.get a line later succeeds.
        manager.load("data/sounds/mainTheme.wav", Music.class);
        load("tik", "walk", "putItemToMainSlot");
        mainTheme = manager.get("data/sounds/mainTheme.wav", Music.class);
        mainTheme.setLooping(true);
        mainTheme.play();
    }

    private void load(String... names) {
        // Queues every name, then blocks once until all are loaded.
        for (String name : names) manager.load("data/sounds/" + name + ".wav", Sound.class);
        manager.finishLoading();
    }

    private void play(String name) {
        // The sound is fetched on each call, with no cache; when volumeOff is set, nothing is
        // fetched or played.
        if (!volumeOff) manager.get("data/sounds/" + name + ".wav", Sound.class).play();
    }

    public Music getMainTheme() {
        return mainTheme;
    }

    public void initLevel1Sounds() {
        load("breakGlass", "breakWall2", "openDoor", "closedDoor");
    }

    public void initLevel2Sounds() {
        load("lamp", "breakGlass", "strings", "cutBars");
    }

    public void initLevel3Sounds() {
        load("water1", "openDoor", "closedDoor");
    }

    public void initLevel4Sounds() {
        load("flyDestr", "openDoor", "closedDoor");
    }

    public void initLevel5Sounds() {
        load("pipe", "breakGlass", "fire", "hitPipe", "closedDoor");
    }

    public void initLevel6Sounds() {
        load("water2", "wire", "openDoor", "closedDoor");
    }

    public void initLevel7Sounds() {
        load("water1", "water2", "wire", "cutBars", "closedDoor");
    }

    public void initLevel8Sounds() {
        load("openDoor", "closedDoor");
    }

    public void initLevel9Sounds() {
        load("breakWall", "closedDoor");
    }

    /**
     * tik, walk and putItemToMainSlot are loaded by the constructor, so these three work on every
     * screen.
     */
    public void playTik() {
        play("tik");
    }

    public void playWalk() {
        play("walk");
    }

    public void playPutItemToMainSlot() {
        play("putItemToMainSlot");
    }

    /**
     * openDoor is loaded by levels 1, 3, 4, 6 and 8.
     */
    public void playOpenDoor() {
        play("openDoor");
    }

    /**
     * closedDoor is loaded by every level's init except level 2's.
     */
    public void playClosedDoor() {
        play("closedDoor");
    }

    public void playBreakGlass() {
        play("breakGlass");
    }

    /**
     * breakWall is loaded only by initLevel9Sounds, and breakWall2 only by initLevel1Sounds.
     */
    public void playBreakWall() {
        play("breakWall");
    }

    public void playBreakWall2() {
        play("breakWall2");
    }

    /**
     * cutBars is loaded by levels 2 and 7.
     */
    public void playCutBars() {
        play("cutBars");
    }

    public void playFire() {
        play("fire");
    }

    public void playFlyDestr() {
        play("flyDestr");
    }

    public void playHitPipe() {
        play("hitPipe");
    }

    public void playLamp() {
        play("lamp");
    }

    public void playPipe() {
        play("pipe");
    }

    public void playStrings() {
        play("strings");
    }

    /**
     * water1 is loaded by levels 3 and 7; water2 and wire are loaded by levels 6 and 7.
     */
    public void playWater1() {
        play("water1");
    }

    public void playWater2() {
        play("water2");
    }

    public void playWire() {
        play("wire");
    }
}
