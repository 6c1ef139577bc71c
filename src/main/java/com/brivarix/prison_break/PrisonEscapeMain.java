/*
 * Runs the game's screens from one instance that create() stores in a static field, so other
 * classes can reach it, its preferences and its managers through static getters once create() has
 * run. create() builds the asset manager, sound manager and the one SpriteBatch that every level
 * screen shares. It then loads the cover texture, builds the hidden blackOut group and opens the
 * menu. Each startLvlN resets the cover through prepareLevel before it builds that level's screen.
 * endLevel clears GameStage.firstLaunch and builds a fresh menu screen.
 */
package com.brivarix.prison_break;

import com.brivarix.prison_break.basic.GameStage;
import com.brivarix.prison_break.levels.level1.Level1Screen;
import com.brivarix.prison_break.levels.level2.Level2Screen;
import com.brivarix.prison_break.levels.level3.Level3Screen;
import com.brivarix.prison_break.levels.level4.Level4Screen;
import com.brivarix.prison_break.levels.level5.Level5Screen;
import com.brivarix.prison_break.levels.level6.Level6Screen;
import com.brivarix.prison_break.levels.level7.Level7Screen;
import com.brivarix.prison_break.levels.level8.Level8Screen;
import com.brivarix.prison_break.levels.level9.Level9Screen;
import com.brivarix.prison_break.levels.menu.MenuScreen;
import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

/**
 * The game: one asset manager, sound manager and sprite batch, the menu at start and a screen per
 * level.
 */
public class PrisonEscapeMain extends Game {

    /**
     * Null until create() runs, so getGame() must not be called before the game has started.
     */
    private static PrisonEscapeMain game;
    private static Preferences preferences;
    /**
     * Black cover over the whole layout. A level shows it at once and fades it out after 1.5 s.
     */
    public static Group blackOut;
    private AssetManager manager;
    private SoundManager soundManager;
    private SpriteBatch batch;

    public static PrisonEscapeMain getGame() {
        return game;
    }

    public static Preferences getPreferences() {
        return preferences;
    }

    public AssetManager getManager() {
        return manager;
    }

    public SoundManager getSoundManager() {
        return soundManager;
    }

    @Override
    public void create() {
        game = this;
        // Reads the store named "prison_break", which persists between runs.
        preferences = Gdx.app.getPreferences("prison_break");
        manager = new AssetManager();
        soundManager = new SoundManager(manager);
        batch = new SpriteBatch();
        manager.load("data/menuItems/zzzz.png", Texture.class);
        // This blocks until the texture is loaded, because AssetManager.get on the next line
        // throws for an asset that is not yet loaded.
        manager.finishLoading();
        Image cover = new Image(manager.get("data/menuItems/zzzz.png", Texture.class));
        cover.setSize(800, 480);
        blackOut = new Group();
        blackOut.addActor(cover);
        // It stays hidden until prepareLevel shows it for a level.
        blackOut.setVisible(false);
        // Only this first menu gets the true argument; endLevel builds the menu with the
        // no-argument constructor.
        setScreen(new MenuScreen(true));
    }

    /**
     * clearActions stops any fade still running from an earlier level, which could otherwise hide
     * or dim the cover. Alpha is then set to 1 and the cover made visible, so the new level always
     * opens fully covered before its own fade starts.
     */
    private void prepareLevel() {
        // This is set before the level screen is built, so the new screen's stage sees it during
        // construction; endLevel sets it back to false.
        GameStage.firstLaunch = true;
        blackOut.clearActions();
        blackOut.getColor().a = 1;
        blackOut.setVisible(true);
    }

    public void startLvl1() {
        prepareLevel();
        // Each call builds a new screen that shares the one batch made in create().
        setScreen(new Level1Screen(batch));
    }

    public void startLvl2() {
        prepareLevel();
        setScreen(new Level2Screen(batch));
    }

    public void startLvl3() {
        prepareLevel();
        setScreen(new Level3Screen(batch));
    }

    public void startLvl4() {
        prepareLevel();
        setScreen(new Level4Screen(batch));
    }

    public void startLvl5() {
        prepareLevel();
        setScreen(new Level5Screen(batch));
    }

    public void startLvl6() {
        prepareLevel();
        setScreen(new Level6Screen(batch));
    }

    public void startLvl7() {
        prepareLevel();
        setScreen(new Level7Screen(batch));
    }

    public void startLvl8() {
        prepareLevel();
        setScreen(new Level8Screen(batch));
    }

    public void startLvl9() {
        prepareLevel();
        setScreen(new Level9Screen(batch));
    }

    /**
     * Game.setScreen hides the level screen and shows a newly built menu.
     */
    public void endLevel() {
        GameStage.firstLaunch = false;
        setScreen(new MenuScreen());
    }
}
