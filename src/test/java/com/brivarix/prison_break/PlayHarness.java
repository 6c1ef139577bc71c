package com.brivarix.prison_break;

import com.badlogic.gdx.ApplicationListener;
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
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Stage;
import org.junit.After;
import org.junit.Before;

import java.io.File;
import java.lang.reflect.Proxy;
import java.nio.IntBuffer;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import static org.junit.Assert.assertTrue;

/**
 * Starts the game as the desktop launcher does, on the headless backend with an 800x480 screen,
 * and plays it with taps, drags and keys at stage coordinates. Preferences live under target/.
 */
public abstract class PlayHarness {

    private static final File PREFS = new File("target/test-prefs");
    protected final List<String> openedUris = new ArrayList<>();
    protected final AtomicInteger soundsPlayed = new AtomicInteger();
    protected boolean themePlaying;
    protected PrisonEscapeMain game;
    private HeadlessApplication app;
    private CountDownLatch stopped;
    private InputProcessor input;

    @Before
    public void startFresh() throws Exception {
        deleteDir(PREFS);
        startGame();
    }

    @After
    public void stopGame() throws Exception {
        if (app == null) return;
        app.exit();
        assertTrue(stopped.await(10, TimeUnit.SECONDS));
        app = null;
    }

    protected void restartGame() throws Exception {
        stopGame();
        startGame();
    }

    protected void startGame() throws Exception {
        Gdx.gl = Gdx.gl20 = mockGl();
        game = new PrisonEscapeMain();
        CountDownLatch created = new CountDownLatch(1);
        stopped = new CountDownLatch(1);
        HeadlessApplicationConfiguration config = new HeadlessApplicationConfiguration();
        config.preferencesDirectory = Paths.get(System.getProperty("user.home"))
                .relativize(PREFS.getAbsoluteFile().toPath()).toString();
        app = new HeadlessApplication(new ApplicationListener() {
            @Override
            public void create() {
                hookBackend(config);
                game.create();
                created.countDown();
            }

            @Override
            public void render() {
                game.render();
            }

            @Override
            public void resize(int width, int height) {
            }

            @Override
            public void pause() {
            }

            @Override
            public void resume() {
            }

            @Override
            public void dispose() {
                game.dispose();
                stopped.countDown();
            }
        }, config);
        assertTrue("the game did not start", created.await(20, TimeUnit.SECONDS));
    }

    /** An exit of the game itself (Gdx.app.exit()) ends the application. */
    protected boolean gameStopped() throws InterruptedException {
        boolean done = stopped.await(3, TimeUnit.SECONDS);
        if (done) app = null;
        return done;
    }

    private void hookBackend(HeadlessApplicationConfiguration config) {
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
        Gdx.net = new HeadlessNet(config) {
            @Override
            public boolean openURI(String uri) {
                openedUris.add(uri);
                return true;
            }
        };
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
        return (GL20) Proxy.newProxyInstance(GL20.class.getClassLoader(), new Class[]{GL20.class}, (proxy, method, args) -> {
            String name = method.getName();
            if (name.equals("glGetShaderiv") || name.equals("glGetProgramiv")) {
                int query = (Integer) args[1];
                ((IntBuffer) args[2]).put(0, query == GL20.GL_COMPILE_STATUS || query == GL20.GL_LINK_STATUS ? 1 : 0);
            }
            Class<?> type = method.getReturnType();
            if (type == int.class) return name.equals("glGetError") ? 0 : 1;
            if (type == boolean.class) return false;
            if (type == float.class) return 0f;
            if (type == String.class) return "";
            return null;
        });
    }

    private static void deleteDir(File dir) {
        File[] files = dir.listFiles();
        if (files != null) for (File f : files) deleteDir(f);
        dir.delete();
    }

    /** Runs on the game's thread between two frames and returns the result. */
    protected <T> T call(Callable<T> job) throws Exception {
        Object[] result = new Object[2];
        CountDownLatch done = new CountDownLatch(1);
        Gdx.app.postRunnable(() -> {
            try {
                result[0] = job.call();
            } catch (Throwable t) {
                result[1] = t;
            }
            done.countDown();
        });
        assertTrue("the game's thread did not answer", done.await(10, TimeUnit.SECONDS));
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
        return (Stage) input;
    }

    private static Vector2 screen(float x, float y) {
        return new Vector2(x, 479 - y);
    }

    protected void tap(float x, float y) throws Exception {
        Vector2 s = screen(x, y);
        run(() -> {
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

    protected void drag(float fromX, float fromY, float toX, float toY) throws Exception {
        Vector2 from = screen(fromX, fromY);
        Vector2 to = screen(toX, toY);
        run(() -> stage().touchDown((int) from.x, (int) from.y, 0, 0));
        for (int i = 1; i <= 10; i++) {
            int x = (int) (from.x + (to.x - from.x) * i / 10);
            int y = (int) (from.y + (to.y - from.y) * i / 10);
            run(() -> stage().touchDragged(x, y, 0));
        }
        run(() -> stage().touchUp((int) to.x, (int) to.y, 0, 0));
        wait(0.05f);
    }

    protected void key(int keyCode) throws Exception {
        run(() -> {
            stage().keyDown(keyCode);
            stage().keyUp(keyCode);
        });
    }

    protected void wait(float seconds) throws InterruptedException {
        Thread.sleep((long) (seconds * 1000));
    }
}
