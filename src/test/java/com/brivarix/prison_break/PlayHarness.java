/*
 * Starts the game on the libGDX headless backend and drives it from JUnit tests through the stage,
 * as a player would. startGame installs a proxy GL, and inside create swaps graphics, input, net
 * and audio for mocks that fix the screen at 800x480 and record opened URIs, played sounds and
 * whether music is playing. call and run post work to the game's thread and block until it
 * finishes, so tests read game state and send touches between frames. Timing rests on real sleeps
 * while the game renders on its own thread, and play turns a step script into taps, walks, item
 * use and panel codes.
 */
package com.brivarix.prison_break;

import com.brivarix.prison_break.basic.Inventory;
import com.brivarix.prison_break.levels.menu.AllMenuItems;
import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Graphics;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.badlogic.gdx.backends.headless.HeadlessApplicationConfiguration;
import com.badlogic.gdx.backends.headless.HeadlessNet;
import com.badlogic.gdx.backends.headless.mock.audio.MockAudio;
import com.badlogic.gdx.backends.headless.mock.audio.MockMusic;
import com.badlogic.gdx.backends.headless.mock.audio.MockSound;
import com.badlogic.gdx.backends.headless.mock.graphics.MockGraphics;
import com.badlogic.gdx.backends.headless.mock.input.MockInput;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import org.junit.After;
import org.junit.Before;

import java.io.File;
import java.lang.reflect.Proxy;
import java.nio.IntBuffer;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Predicate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Starts the game as the desktop launcher does, on the headless backend with an 800x480 screen,
 * and plays it with taps, drags and keys at stage coordinates. Preferences live under target/.
 */
public abstract class PlayHarness {

    /**
     * Deleted before each test, so every test starts with no saved level or other preferences.
     */
    private static final File PREFS = new File("target/test-prefs");
    /**
     * Filled by the mock net and audio on the game's thread and read by tests.
     */
    protected final List<String> openedUris = new ArrayList<>();
    protected final AtomicInteger soundsPlayed = new AtomicInteger();
    protected boolean themePlaying;
    protected PrisonEscapeMain game;
    /**
     * Null once the application has stopped, so teardown does not exit it twice.
     */
    private HeadlessApplication app;
    private CountDownLatch stopped;
    /**
     * The processor the game last handed to Gdx.input, which stage() treats as the Stage.
     */
    private InputProcessor input;

    @Before
    public void startFresh() throws Exception {
        // The directory must be cleared before the start, because the game reads preferences
        // during create.
        deleteDir(PREFS);
        startGame();
    }

    @After
    public void stopGame() throws Exception {
        if (app == null) return;
        app.exit();
        // The latch is counted down in dispose, so this waits until the game has really been
        // disposed.
        assertTrue(stopped.await(10, TimeUnit.SECONDS));
        app = null;
    }

    protected void restartGame() throws Exception {
        // The preferences directory is not cleared here, so a level saved before the restart is
        // what the new game loads.
        stopGame();
        startGame();
    }

    protected void startGame() throws Exception {
        // Set before the application exists, so any GL call the game makes in create reaches the
        // proxy.
        Gdx.gl = Gdx.gl20 = mockGl();
        game = new PrisonEscapeMain();
        CountDownLatch created = new CountDownLatch(1);
        stopped = new CountDownLatch(1);
        HeadlessApplicationConfiguration config = new HeadlessApplicationConfiguration();
        // The headless backend resolves this directory against the user's home, so the absolute
        // target path is made relative to user.home.
        config.preferencesDirectory = Paths.get(System.getProperty("user.home"))
                .relativize(PREFS.getAbsoluteFile().toPath()).toString();
        app = new HeadlessApplication(new ApplicationAdapter() {
            @Override
            public void create() {
                // Replaced inside create, after the headless application has filled the Gdx
                // fields, so these mocks win over the backend's own.
                hookBackend(config);
                game.create();
                created.countDown();
            }

            @Override
            public void render() {
                game.render();
            }

            @Override
            public void dispose() {
                game.dispose();
                stopped.countDown();
            }
        }, config);
        // Returns only after game.create has finished, so tests never touch a half-built game.
        assertTrue("the game did not start", created.await(20, TimeUnit.SECONDS));
    }

    /** An exit of the game itself (Gdx.app.exit()) ends the application. */
    protected boolean gameStopped() throws InterruptedException {
        // True once dispose has run; app is then cleared so stopGame skips a second exit.
        boolean done = stopped.await(3, TimeUnit.SECONDS);
        if (done) app = null;
        return done;
    }

    private void hookBackend(HeadlessApplicationConfiguration config) {
        // The real graphics keeps its delta time, so animations still advance with the headless
        // loop while the size stays fixed.
        Graphics real = Gdx.graphics;
        Gdx.graphics = new MockGraphics() {
            @Override
            public int getWidth() {
                return 800;
            }

            @Override
            public int getHeight() {
                return 480;
            }

            @Override
            public float getDeltaTime() {
                return real.getDeltaTime();
            }
        };
        // Stores the processor instead of dispatching input, since tests deliver events straight
        // to the stage.
        Gdx.input = new MockInput() {
            @Override
            public void setInputProcessor(InputProcessor processor) {
                input = processor;
            }

            @Override
            public InputProcessor getInputProcessor() {
                return input;
            }
        };
        // Records each URI rather than opening it, and reports success.
        Gdx.net = new HeadlessNet(config) {
            @Override
            public boolean openURI(String uri) {
                openedUris.add(uri);
                return true;
            }
        };
        // Every sound created adds to the one shared counter when played; every music object
        // shares the themePlaying flag.
        Gdx.audio = new MockAudio() {
            @Override
            public Sound newSound(FileHandle file) {
                return new MockSound() {
                    @Override
                    public long play() {
                        soundsPlayed.incrementAndGet();
                        return 0;
                    }
                };
            }

            @Override
            public Music newMusic(FileHandle file) {
                return new MockMusic() {
                    @Override
                    public void play() {
                        themePlaying = true;
                    }

                    @Override
                    public void pause() {
                        themePlaying = false;
                    }
                };
            }
        };
    }

    private static GL20 mockGl() {
        // Answers every GL20 call without a real context.
        return (GL20) Proxy.newProxyInstance(GL20.class.getClassLoader(), new Class[]{GL20.class}, (proxy, method, args) -> {
            String name = method.getName();
            // Shader and program queries write 1 for compile or link status into the given buffer
            // and 0 for any other query, so shaders count as built.
            if (name.equals("glGetShaderiv") || name.equals("glGetProgramiv")) {
                int query = (Integer) args[1];
                ((IntBuffer) args[2]).put(0, query == GL20.GL_COMPILE_STATUS || query == GL20.GL_LINK_STATUS ? 1 : 0);
            }
            Class<?> type = method.getReturnType();
            // glGetError reports no error; every other int result is 1, a non-zero value.
            if (type == int.class) return name.equals("glGetError") ? 0 : 1;
            if (type == boolean.class) return false;
            if (type == float.class) return 0f;
            if (type == String.class) return "";
            // Void and object-returning calls get null.
            return null;
        });
    }

    private static void deleteDir(File dir) {
        // listFiles is null for a plain file or a missing path, which ends the recursion; delete
        // results are ignored.
        File[] files = dir.listFiles();
        if (files != null) for (File f : files) deleteDir(f);
        dir.delete();
    }

    /** Runs on the game's thread between two frames and returns the result. */
    protected <T> T call(Callable<T> job) throws Exception {
        // Slot 0 holds the result and slot 1 the throwable; the latch makes the game thread's
        // writes visible here.
        Object[] result = new Object[2];
        CountDownLatch done = new CountDownLatch(1);
        Gdx.app.postRunnable(() -> {
            try {
                result[0] = job.call();
            } catch (Throwable t) {
                // Catching everything guarantees the latch is counted down even when the job
                // fails.
                result[1] = t;
            }
            done.countDown();
        });
        assertTrue("the game's thread did not answer", done.await(10, TimeUnit.SECONDS));
        // Exceptions are rethrown unchanged; errors such as a failed assertion are wrapped in a
        // new AssertionError.
        if (result[1] instanceof Exception) throw (Exception) result[1];
        if (result[1] != null) throw new AssertionError(result[1]);
        @SuppressWarnings("unchecked") T value = (T) result[0];
        return value;
    }

    protected void run(Runnable job) throws Exception {
        call(() -> {
            job.run();
            return null;
        });
    }

    protected Stage stage() {
        // Fails with a ClassCastException if the game's current processor is not a Stage.
        return (Stage) input;
    }

    protected void saveLevel(int level) throws Exception {
        run(() -> {
            // The same key assertEnds reads back.
            PrisonEscapeMain.getPreferences().putInteger("current level", level);
            PrisonEscapeMain.getPreferences().flush();
        });
    }

    protected int page() throws Exception {
        // Pages are 800 wide: x 0 gives page 1, x -800 gives Math.round(-1) and so page 2.
        return call(() -> 1 - Math.round(AllMenuItems.mainScene.getX() / 800));
    }

    protected boolean doorShown(int door) throws Exception {
        return call(() -> {
            // The door is found by texture identity among mainScene's children; a missing door
            // fails the test.
            Texture texture = game.getManager().get("data/levels/menu/levelSelect/d" + door + ".png", Texture.class);
            for (Actor actor : AllMenuItems.mainScene.getChildren()) {
                // Assumes each Image child of mainScene draws a TextureRegionDrawable.
                if (actor instanceof Image && ((TextureRegionDrawable) ((Image) actor).getDrawable()).getRegion().getTexture() == texture) {
                    return actor.isVisible();
                }
            }
            throw new AssertionError("no door " + door);
        });
    }

    protected boolean onStage(Class<?> type) throws Exception {
        return call(() -> {
            // Looks only at top-level actors; actors() also searches inside groups.
            for (Actor actor : stage().getActors()) if (type.isInstance(actor)) return true;
            return false;
        });
    }

    /**
     * Stage x of inventory slots, of combine targets, of code panel columns and of the three doors
     * on a menu page.
     */
    protected static final float[] SLOT_X = {161, 245, 329, 412, 496};
    protected static final float[] COMBO_X = {166, 252, 336, 418, 506};
    private static final float[] COLUMN_X = {282, 359, 440, 522};
    private static final float[] DOOR_X = {175, 412, 650};

    /** Starts the game with the level's door open and plays its door; the black cover is gone. */
    protected void startFromDoor(int level) throws Exception {
        saveLevel(level);
        restartGame();
        // Waits out the opening before tapping at 393,175 and then the door.
        wait(3.2f);
        tap(393, 175);
        wait(1.1f);
        // Three doors per page: level 5 gives index (5-1)%3 = 1, x 412.
        tap(DOOR_X[(level - 1) % 3], 175);
        wait(3.6f);
    }

    protected int slotOf(String item) throws Exception {
        return call(() -> {
            // The first slot whose name matches wins.
            for (int i = 0; i < Inventory.list.size(); i++) if (Inventory.list.get(i).getName().equals(item)) return i;
            throw new AssertionError("no " + item + " in the inventory");
        });
    }

    /** Every actor on the stage that passes the test. */
    protected List<Actor> actors(Predicate<Actor> which) throws Exception {
        return call(() -> {
            List<Actor> found = new ArrayList<>();
            // Depth-first search with an explicit stack, starting from a copy of the stage's
            // actors.
            List<Actor> open = new ArrayList<>(Arrays.asList(stage().getActors().toArray()));
            while (!open.isEmpty()) {
                Actor actor = open.remove(open.size() - 1);
                if (which.test(actor)) found.add(actor);
                // Children of groups are pushed, so nested actors are tested too; the result is
                // not in stage order.
                if (actor instanceof Group) open.addAll(Arrays.asList(((Group) actor).getChildren().toArray()));
            }
            return found;
        });
    }

    protected boolean held(String item) throws Exception {
        return call(() -> Inventory.list.stream().anyMatch(slot -> slot.getName().equals(item)));
    }

    /** Puts an item in the main slot through the strip, and closes the strip again. */
    protected void use(String item) throws Exception {
        // The tap at 57,55 opens the strip and the later one closes it.
        tap(57, 55);
        wait(0.5f);
        tap(SLOT_X[slotOf(item)], 54);
        tap(57, 55);
        wait(0.5f);
    }

    /** Drags one item onto another in the open strip and takes the combined item. */
    protected void combine(String item, String onto) throws Exception {
        tap(57, 55);
        wait(0.5f);
        // Drags from the item's slot to the target's combine position; both slot indexes are read
        // while the strip is open.
        drag(SLOT_X[slotOf(item)], 54, COMBO_X[slotOf(onto)], 50);
        // A centre tap takes the combined item, as in the take step.
        tap(400, 240);
        wait(0.6f);
    }

    /**
     * Plays steps split by ";": go X Y (tap and wait for the scene change), tap X Y, back, take
     * (touch the found item's window), use ITEM, combine ITEM ONTO, code A B C D (panel columns),
     * wait SECONDS.
     */
    protected void play(String script) throws Exception {
        for (String step : script.split(";")) {
            // A blank step between two separators splits to an empty word and reaches the default
            // branch.
            String[] w = step.trim().split("\\s+");
            switch (w[0]) {
                case "go":
                    walk(Float.parseFloat(w[1]), Float.parseFloat(w[2]));
                    break;
                case "tap":
                    tap(Float.parseFloat(w[1]), Float.parseFloat(w[2]));
                    wait(0.1f);
                    break;
                case "back":
                    // Back is a walk that taps the bottom-right corner.
                    walk(790, 40);
                    break;
                case "take":
                    tap(400, 240);
                    wait(0.6f);
                    break;
                case "use":
                    use(w[1]);
                    break;
                case "combine":
                    combine(w[1], w[2]);
                    break;
                case "code":
                    for (int column = 0; column < 4; column++) {
                        // code 2 0 1 3 taps column 1 twice, skips column 2, taps column 3 once and
                        // column 4 three times.
                        for (int i = Integer.parseInt(w[column + 1]); i > 0; i--) tap(COLUMN_X[column], 253);
                    }
                    break;
                case "wait":
                    wait(Float.parseFloat(w[1]));
                    break;
                default:
                    // Unknown words stop the script and report the whole step.
                    throw new IllegalArgumentException(step);
            }
        }
    }

    /** The level's last tap returns to the menu, with the next door open where there is one. */
    protected void assertEnds(int level, float x, float y) throws Exception {
        // The saved level is checked before the final tap: level+1, capped at 9, so finishing
        // level 9 keeps 9.
        assertEquals(Math.min(level + 1, 9), (int) call(() -> PrisonEscapeMain.getPreferences().getInteger("current level")));
        tap(x, y);
        assertTrue(onStage(AllMenuItems.class));
        // After finishing level 3, doors 1 to 4 are shown and doors 5 to 9 hidden.
        for (int door = 1; door <= 9; door++) assertEquals(door <= level + 1, doorShown(door));
    }

    private static Vector2 screen(float x, float y) {
        // Stage y grows upward and screen y downward on a 480-high screen: stage y 0 becomes 479.
        return new Vector2(x, 479 - y);
    }

    protected void tap(float x, float y) throws Exception {
        Vector2 s = screen(x, y);
        run(() -> {
            // Press and release go in one job, so the game sees both between the same two frames.
            stage().touchDown((int) s.x, (int) s.y, 0, 0);
            stage().touchUp((int) s.x, (int) s.y, 0, 0);
        });
        wait(0.05f);
    }

    /** Taps, then waits until a scene change has faded and may be followed by another. */
    protected void walk(float x, float y) throws Exception {
        tap(x, y);
        wait(0.6f);
    }

    /** Presses at the first point, drags through the others and releases at the last. */
    protected void drag(float... points) throws Exception {
        Vector2 from = screen(points[0], points[1]);
        run(() -> stage().touchDown((int) from.x, (int) from.y, 0, 0));
        for (int p = 2; p < points.length; p += 2) {
            Vector2 to = screen(points[p], points[p + 1]);
            // Each segment moves in ten equal steps, each posted separately so frames can run
            // between them: x 100 to 200 goes 110, 120 to 200.
            for (int i = 1; i <= 10; i++) {
                int x = (int) (from.x + (to.x - from.x) * i / 10);
                int y = (int) (from.y + (to.y - from.y) * i / 10);
                run(() -> stage().touchDragged(x, y, 0));
            }
            // from is moved to the segment's end, so the release reads the last point.
            from.set(to);
        }
        run(() -> stage().touchUp((int) from.x, (int) from.y, 0, 0));
        wait(0.05f);
    }

    protected void key(int keyCode) throws Exception {
        run(() -> {
            // Press and release in one job, with key code only.
            stage().keyDown(keyCode);
            stage().keyUp(keyCode);
        });
    }

    protected void wait(float seconds) throws InterruptedException {
        // A real sleep: the game keeps rendering on its own thread meanwhile, and fractions of a
        // millisecond are dropped.
        Thread.sleep((long) (seconds * 1000));
    }
}
