/*
 * Shows a close-up of a shelf whose four jars the player must rearrange into a fixed order.
 * Placing the "horse" inventory item reveals the second jar and four invisible slot hotspots. Each
 * slot click goes to moveJars, which selects a jar with a glow, deselects it, or swaps the slots
 * of two jars. A jar's Group name records its current slot, and the puzzle is solved when jar1,
 * jar2, jar3 and jar4 sit in pos3, pos2, pos4 and pos1. Solving hides the slots, reveals the cell
 * and the matches, updates the main scene's shelf, and lets the player pick up the matches.
 */
package com.brivarix.prison_break.levels.level8.scenes;

import com.brivarix.prison_break.PrisonEscapeMain;
import com.brivarix.prison_break.basic.FinalLayer;
import com.brivarix.prison_break.basic.Inventory;
import com.brivarix.prison_break.basic.Scene;
import com.brivarix.prison_break.basic.listeners.ClickListenerMod;
import com.brivarix.prison_break.levels.level8.AllLevel8Items;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

import java.util.ArrayList;

public class ShelfScene extends Scene {

    /**
     * The typed fields let the win check name each jar; the list holds the same four jars in order
     * jar1 to jar4, which is the order moveJars scans.
     */
    private Jar1 jar1;
    private Jar2 jar2;
    private Jar3 jar3;
    private Jar4 jar4;
    private ArrayList<Jar> jars;
    private Image cell, matches;
    /**
     * The four position actors are click areas for the shelf slots; they stay hidden until the
     * horse is placed.
     */
    private Actor matchesArea, position1, position2, position3, position4;

    /**
     * True while exactly one jar glows as selected; cleared by a swap or by clicking the selected
     * jar again.
     */
    private boolean somethingIsSelected = false;

    public ShelfScene() {
        // backButtons comes from Scene and must already hold an actor named backArea; findActor
        // returns null otherwise.
        backButtons.findActor("backArea").addListener(new ClickListenerMod() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                AllLevel8Items.backFromShelfToMain();
                super.clicked(event, x, y);
            }
        });
        // The constructor only gets these textures, so loadResources must have queued them and the
        // manager must have finished loading before this runs.
        backGround = new Image(PrisonEscapeMain.getGame().getManager().get("data/levels/level8/levelItems/7.jpg", Texture.class));
        cell = new Image(PrisonEscapeMain.getGame().getManager().get("data/levels/level8/levelItems/7-5.png", Texture.class));
        cell.addAction(unVisible());
        matches = new Image(PrisonEscapeMain.getGame().getManager().get("data/levels/level8/levelItems/7-6.png", Texture.class));
        matches.addAction(vis0());
        jar1= new Jar1(PrisonEscapeMain.getGame().getManager().get("data/levels/level8/levelItems/7-1.png", Texture.class));
        jar2= new Jar2(PrisonEscapeMain.getGame().getManager().get("data/levels/level8/levelItems/7-2.png", Texture.class));
        // jar2 is named pos2 from the start but stays hidden until the horse item is placed.
        jar2.setVisible(false);
        jar3= new Jar3(PrisonEscapeMain.getGame().getManager().get("data/levels/level8/levelItems/7-3.png", Texture.class));
        jar4= new Jar4(PrisonEscapeMain.getGame().getManager().get("data/levels/level8/levelItems/7-4.png", Texture.class));
        jars = new ArrayList<>(); jars.add(jar1); jars.add(jar2); jars.add(jar3); jars.add(jar4);

        // The cell and matches go behind the jars, and the hotspot layer goes last so it takes
        // clicks first.
        addActor(backGround);
        addActor(cell);
        addActor(matches);
        addActor(jar1);
        addActor(jar2);
        addActor(jar3);
        addActor(jar4);
        addActor(backButtons);
        addActor(new FinLayer(false));

    }

    @Override
    protected void loadResources() {
        PrisonEscapeMain.getGame().getManager().load("data/levels/level8/levelItems/7.jpg", Texture.class);
        PrisonEscapeMain.getGame().getManager().load("data/levels/level8/levelItems/7-1.png", Texture.class);
        PrisonEscapeMain.getGame().getManager().load("data/levels/level8/levelItems/7-2.png", Texture.class);
        PrisonEscapeMain.getGame().getManager().load("data/levels/level8/levelItems/7-3.png", Texture.class);
        PrisonEscapeMain.getGame().getManager().load("data/levels/level8/levelItems/7-4.png", Texture.class);
        PrisonEscapeMain.getGame().getManager().load("data/levels/level8/levelItems/7-5.png", Texture.class);
        PrisonEscapeMain.getGame().getManager().load("data/levels/level8/levelItems/7-6.png", Texture.class);
        PrisonEscapeMain.getGame().getManager().load("data/levels/level8/levelItems/obj7.png", Texture.class);
        PrisonEscapeMain.getGame().getManager().load("data/levels/level8/levelItems/light.png", Texture.class);
        super.loadResources();
    }

    /**
     * Layer of invisible click areas: one to place the horse, four jar slots, and the matches
     * pickup.
     */
    private class FinLayer extends FinalLayer {

        private Actor putJarArea = new Actor();

        public FinLayer(boolean main) {
            super(main);

            putJarArea.setBounds(277, 159, 304, 136);
            // Any other selected item leaves everything unchanged apart from the super call.
            putJarArea.addListener(new ClickListenerMod() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    if (AllLevel8Items.getInventory().getSelectedItemName().equals("horse")) {
                        // Hiding the area makes the placement happen once; the slot hotspots then
                        // take over the same region of the shelf.
                        putJarArea.setVisible(false);
                        jar2.setVisible(true);
                        position1.setVisible(true);
                        position2.setVisible(true);
                        position3.setVisible(true);
                        position4.setVisible(true);
                        AllLevel8Items.getInventory().clearInventorySlot("horse");
                    }
                    super.clicked(event, x, y);
                }
            });

            matchesArea = new Actor();
            // Stays hidden until moveJars detects the solved order.
            matchesArea.setBounds(208, 73, 415, 73);
            matchesArea.setVisible(false);
            matchesArea.addListener(new ClickListenerMod() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    // Hiding both the image and the area makes the pickup happen once; the item is
                    // added as "matches" with the obj7 icon.
                    matches.setVisible(false);
                    matchesArea.setVisible(false);
                    Inventory.addItemToInventory("data/levels/level8/levelItems/obj7.png", "matches", ShelfScene.this.getGroup());
                    super.clicked(event, x, y);
                }
            });

            position1 = new Actor();
            // Slot 1 spans x 280 to 330 and y 162 to 262; the other three slots sit further right
            // in order.
            position1.setBounds(280, 162, 50, 100);
            position1.setVisible(false);
            position1.addListener(new ClickListenerMod() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    System.out.println("position1");
                    moveJars("pos1");
                    super.clicked(event, x, y);
                }
            });

            position2 = new Actor();
            position2.setBounds(375, 164, 50, 94);
            position2.setVisible(false);
            position2.addListener(new ClickListenerMod() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    System.out.println("position2");
                    moveJars("pos2");
                    super.clicked(event, x, y);
                }
            });

            position3 = new Actor();
            position3.setBounds(442, 154, 60, 111);
            position3.setVisible(false);
            position3.addListener(new ClickListenerMod() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    System.out.println("position3");
                    moveJars("pos3");
                    super.clicked(event, x, y);
                }
            });

            position4 = new Actor();
            position4.setBounds(507, 159, 53, 109);
            position4.setVisible(false);
            position4.addListener(new ClickListenerMod() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    System.out.println("position4");
                    moveJars("pos4");
                    super.clicked(event, x, y);
                }
            });

            addActor(putJarArea);
            addActor(position1);
            addActor(position2);
            addActor(position3);
            addActor(position4);
            addActor(matchesArea);
        }
    }

    /**
     * Handles a click on slot name by scanning the jars in list order and stopping at the first
     * swap or new selection. With nothing selected, the jar in that slot lights up. Clicking the
     * selected jar's own slot toggles its glow off. Clicking another slot swaps the two jars.
     * Example: jar1 at pos1 is selected and pos4, holding jar4, is clicked; jar4 moves to pos1 at
     * x -220 and jar1 to pos4 at x 150. The solved order is checked after every call.
     */
    private void moveJars(String name) {
        boolean found = false;
        for (Jar j : jars) {
            // The selected jar sits in a different slot from the one clicked, so it trades places
            // with the jar there.
            if (j.selected && !j.getName().equals(name)){
                System.out.println("2");
                // Saved before any setPos call, because setPos renames the jar.
                String positionSelectedJar = j.getName();
                for (Jar j2 : jars) {
                    if (j2.getName().equals(name)) {
                        System.out.println("3");
                        // setPos calls lightOff, so both jars end up unselected after the swap.
                        j2.setPos(positionSelectedJar);
                        j.setPos(name);
                        found = true;
                        somethingIsSelected = false;
                        break;
                    }
                }
            }
            else {
                // First click with nothing selected: the jar in the clicked slot lights up and
                // becomes the selection.
                if (j.getName().equals(name) && !somethingIsSelected) {
                    System.out.println("1");
                    System.out.println(j.getClass().getSimpleName());
                    j.light();
                    somethingIsSelected = true;
                    found = true;
                }
            }

            // Stops the scan so that jars later in the list do not react to the same click.
            if (found) break;

            // Reached when the clicked slot holds the already-selected jar; light() toggles its
            // glow and selection off.
            if (somethingIsSelected && j.getName().equals(name)) {
                System.out.println("4");
                j.light();
                somethingIsSelected = false;
            }
        }
        // The jar names are their slots, so this compares the current layout against the single
        // solved arrangement.
        if (jar1.getName().equals("pos3") && jar2.getName().equals("pos2") && jar3.getName().equals("pos4") && jar4.getName().equals("pos1")) {
            position1.setVisible(false);
            position2.setVisible(false);
            position3.setVisible(false);
            position4.setVisible(false);
            // Reveals the cell and matches, which were hidden through Scene actions in the
            // constructor.
            cell.addAction(visible());
            matches.addAction(visible());
            matchesArea.setVisible(true);
            // Updates the main room so that it reflects the solved shelf.
            AllLevel8Items.getMainScene().setShelf();
            System.out.println("bingo");
        }
    }

    /**
     * Group holding a jar image plus a glow image; the Group's name is the slot the jar currently
     * occupies.
     */
    private class Jar extends Group {
        protected Image jar;
        protected boolean right = false;
        protected Image light;
        protected boolean selected = false;

        /**
         * The name stays empty until the subclass constructor assigns the starting slot; the glow
         * is created here, but the subclass adds it after the jar image so it draws on top.
         */
        private Jar() {
            setName("");
            light = new Image(PrisonEscapeMain.getGame().getManager().get("data/levels/level8/levelItems/light.png", Texture.class));
            // Tints the glow to 30% opacity so the jar shows through it.
            light.setColor(1, 1, 1, 0.3f);
            light.setVisible(false);
        }

        /**
         * Toggles the glow and the selected flag together, which keeps them in step.
         */
        public void light() {
            if (light.isVisible()) {
                light.setVisible(false);
                selected = false;
            }
            else {
                light.setVisible(true);
                selected = true;
            }
        }

        /**
         * Clears the glow and the selection whatever their current state; setPos relies on this
         * before every move.
         */
        public void lightOff() {
            light.setVisible(false);
            selected = false;
        }

        /**
         * Clears the selection, then moves the jar; a string other than pos1 to pos4 only clears
         * it. The subclass overrides set both the name and the x offset.
         */
        public void setPos(String pos) {
            lightOff();
            switch (pos) {
                case "pos1":
                    System.out.println("set pos 1");
                    set1Position(); break;
                case "pos2":
                    System.out.println("set pos 2");
                    set2Position(); break;
                case "pos3":
                    System.out.println("set pos 2");
                    set3Position(); break;
                case "pos4":
                    System.out.println("set pos 2");
                    set4Position(); break;
            }
        }

        /**
         * Each of the four subclasses overrides all four of these slot setters.
         */
        public void set1Position() {

        }

        public void set2Position() {

        }

        public void set3Position() {

        }

        public void set4Position() {

        }
    }

    /**
     * Jar that starts in pos1; its x offsets per slot are -80, 14, 84 and 150.
     */
    private class Jar1 extends Jar {
        public Jar1(Texture texture) {
            super();
            jar = new Image(texture);
            light.setScale(0.6f);
            // The glow's position is in the Group's own coordinates, so it moves with the jar
            // whenever setPosition shifts the Group.
            light.setPosition(360, 162);
            set1Position();
            addActor(jar);
            addActor(light);
        }

        @Override
        public void set1Position() {
            setName("pos1");
            setPosition(-80, 0);
        }

        @Override
        public void set2Position() {
            setName("pos2");
            setPosition(14, 0);
        }

        @Override
        public void set3Position() {
            setName("pos3");
            setPosition(84, 0);
        }

        @Override
        public void set4Position() {
            setName("pos4");
            setPosition(150, 0);
        }
    }

    /**
     * Jar that starts in pos2, although it is hidden until the horse is placed; its x offsets per
     * slot are 0, 90, 160 and 240.
     */
    private class Jar2 extends Jar {
        public Jar2(Texture texture) {
            super();
            jar = new Image(texture);
            light.setScale(0.8f);
            light.setPosition(270, 162);
            set2Position();
            addActor(jar);
            addActor(light);
        }

        @Override
        public void set1Position() {
            setName("pos1");
            setPosition(0, 0);
        }

        @Override
        public void set2Position() {
            setName("pos2");
            setPosition(90, 0);
        }

        @Override
        public void set3Position() {
            setName("pos3");
            setPosition(160, 0);
        }

        @Override
        public void set4Position() {
            setName("pos4");
            setPosition(240, 0);
        }
    }

    /**
     * Jar that starts in pos3; its x offsets per slot are -156, -68, 0 and 80.
     */
    private class Jar3 extends Jar {
        public Jar3(Texture texture) {
            super();
            jar = new Image(texture);
            light.setScale(0.5f);
            light.setPosition(444, 162);
            set3Position();
            addActor(jar);
            addActor(light);
        }

        @Override
        public void set1Position() {
            setName("pos1");
            setPosition(-156, 0);
        }

        @Override
        public void set2Position() {
            setName("pos2");
            setPosition(-68, 0);
        }

        @Override
        public void set3Position() {
            setName("pos3");
            setPosition(0, 0);
        }

        @Override
        public void set4Position() {
            setName("pos4");
            setPosition(80, 0);
        }
    }

    /**
     * Jar that starts in pos4; its x offsets per slot are -220, -150, -70 and 0.
     */
    private class Jar4 extends Jar {
        public Jar4(Texture texture) {
            super();
            jar = new Image(texture);
            light.setScale(1f);
            light.setPosition(498, 162);
            set4Position();
            addActor(jar);
            addActor(light);
        }

        @Override
        public void set1Position() {
            setName("pos1");
            setPosition(-220, 0);
        }

        @Override
        public void set2Position() {
            setName("pos2");
            setPosition(-150, 0);
        }

        @Override
        public void set3Position() {
            setName("pos3");
            setPosition(-70, 0);
        }

        @Override
        public void set4Position() {
            setName("pos4");
            setPosition(0, 0);
        }
    }

}
