/*
 * Builds the in-game inventory: a corner button that slides a five-slot strip up and down, a main
 * slot that shows the selected item, and drag-to-combine handling for pairs of items. Items enter
 * through addItemToInventory, whose pickup window, when touched, calls Slots.addSlot to fill the
 * first empty slot and record the item's texture by name. Dragging one slot's item over another
 * arms a combo when both names form a key registered with putCombo, and a release over the
 * target's home range runs checkCombo, which clears the ingredients, compacts the slots and offers
 * the combined item. Most state is static and shared by Inventory, Slots and Slot, so the
 * Inventory constructor must run first to load textures and create the collections the slot
 * classes use.
 */
package com.brivarix.prison_break.basic;

import com.brivarix.prison_break.PrisonEscapeMain;
import com.brivarix.prison_break.levels.level7.AllLevel7Items;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Circle;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.MoveToAction;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Timer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class Inventory extends Group {

    /**
     * Gets one circle appended by every Slot.setPosition call whose x is not -6, so it grows each
     * time a slot is laid out again.
     */
    private static ArrayList<Circle> slotsCircle;
    /**
     * Holds the five strip slots in order pos1..pos5; it is replaced each time a Slots is
     * constructed, and addSlot, sortSlots and the drag matcher all walk it in this order.
     */
    public static ArrayList<Slot> list;
    private static Slot slot1, slot2, slot3, slot4, slot5, mainSlot;
    private AnimatedActor animatedActor;
    /**
     * Name of the slot last touched down, set by Slot's listener; the drag matcher compares it
     * with target slots and touchUp uses it to choose the snap-back x.
     */
    private static String clickedName;
    /**
     * Maps a combo key of the form "a-b" to the texture path of the combined item; filled by
     * putCombo.
     */
    private static HashMap<String, String> combosMap;
    /**
     * Reused hit circle of radius 44 centred on the pointer during a drag.
     */
    private static Circle currentCircle;
    /**
     * Pos string of the slot the armed combo targets; touchUp uses it to choose the x range the
     * release must fall in.
     */
    private static String combosPos;
    private boolean isOpen = false;
    private static String key1, key2;
    /**
     * comboIsReady is set by the drag matcher and cleared on every release; itemIsPicked blocks
     * repeat pickups for half a second.
     */
    private static boolean comboIsReady, itemIsPicked;
    private static String comboTexturePath;
    /**
     * Last pointer x seen by this group's drag listener, in this group's coordinates; the slot hit
     * areas move slots by it and touchUp tests it against slot ranges.
     */
    private static float dragX;
    private Actor mainWindowArea, firstLayer;
    private TextureActor mainInventoryWindow;
    private static Timer timer;
    private String[] key;
    /**
     * Set only by a double tap on a slot area; while it is visible, a touch on the corner button
     * hides it instead of toggling the strip.
     */
    private static PickUpItemWindow pickUpItemWindow;

    public Inventory() {
        slotsCircle = new ArrayList<Circle>();
        combosMap = new HashMap<String, String>();
        // Must come before anything below that reads these textures: the asset manager's get needs
        // them loaded, and finishLoading blocks until they are.
        loadTextures();
        mainInventoryWindow = new TextureActor(PrisonEscapeMain.getGame().getManager().get("data/menuItems/inv.png", Texture.class));
        mainInventoryWindow.setPosition(0, 0);
        mainInventoryWindow.setSize(110, 110);
        animatedActor = new AnimatedActor();
        mainWindowArea = new Actor();
        // Touch area inset inside the 110x110 button image.
        mainWindowArea.setBounds(11, 9, 93, 93);
        mainWindowArea.addListener(new ClickListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // A visible detail window takes the first touch and is hidden; only when it is
                // absent or already hidden does the touch toggle the strip.
                if (pickUpItemWindow != null) {
                    if (pickUpItemWindow.isVisible()) pickUpItemWindow.setVisible(false);
                    else animatedActor.move();
                } else {
                    animatedActor.move();
                }
                return super.touchDown(event, x, y, pointer, button);
            }
        });
        // The main slot is pos "0", which Slot's drag and release handlers use to keep it from
        // following the pointer or snapping.
        mainSlot = new Slot();
        mainSlot.setPos("0");
        // x of -6 makes Slot.setPosition skip building a hit circle, so the main slot has none
        // until checkMainSlotSize moves it.
        mainSlot.setPosition(-6, 24);
        firstLayer = new Actor();
        // Full-screen layer, hidden at first; when visible, a click on it closes the strip and
        // hides the layer again.
        firstLayer.setBounds(0, 0, 800, 425);
        firstLayer.setVisible(false);
        firstLayer.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                animatedActor.hide();
                firstLayer.setVisible(false);
                super.clicked(event, x, y);
            }
        });
        timer = new Timer();
        TextureActor blackStrip = new TextureActor(PrisonEscapeMain.getGame().getManager().get("data/menuItems/zzzz.png", Texture.class));
        blackStrip.setSize(800, 100);
        blackStrip.setPosition(0, -100);
        // Listens on the whole group, so it sees drags started on any child that took the touch
        // down, including the slot hit areas.
        addListener(new ClickListener() {
            @Override
            public void touchDragged(InputEvent event, float x, float y, int pointer) {
                // Radius 44 against slot circles of radius 32 means a slot counts as under the
                // pointer only when its centre lies within 12 units of the pointer; for slot1 at
                // (106,24), centre (159,50), a pointer at (165,55) is about 7.8 away and matches.
                currentCircle.set(x, y, 44);
                dragX = x;
                for (Slot slot : list) {
                    // Slot circles are built from Slots-local positions, which match this group's
                    // coordinates while the strip sits at (0,0); the dragged slot itself is
                    // skipped by name.
                    if (currentCircle.contains(slot.getCircle()) && !clickedName.equals(slot.getName())) {
                        for (Map.Entry<String, String> map : combosMap.entrySet()) {
                            // Each key must contain a hyphen, since key[1] is read next; matching
                            // ignores order, so "a-b" matches a drag of either item onto the
                            // other.
                            key = map.getKey().split("-");
                            if ((clickedName.equals(key[0]) || clickedName.equals(key[1]))
                                    && (slot.getName().equals(key[0]) || slot.getName().equals(key[1]))) {
                                System.out.println(slot.getPos());
                                // Once armed, comboIsReady stays armed even if the drag then moves
                                // off the target slot, until the release clears it.
                                comboIsReady = true;
                                key1 = key[0];
                                key2 = key[1];
                                comboTexturePath = map.getValue();
                                // key1 and key2 keep the map key's order, not the drag order, so
                                // the combined name is always key[0] followed by key[1].
                                combosPos = slot.getPos();
                            }
                        }
                    }
                }
                super.touchDragged(event, x, y, pointer);
            }
        });
        // Children draw and take touches in add order, so later ones sit on top: the strip is
        // drawn over the button image, and the main slot and its touch area over the strip.
        addActor(firstLayer);
        addActor(mainInventoryWindow);
        addActor(animatedActor);
        addActor(mainSlot);
        addActor(mainWindowArea);
        // Drawn last at y -100 to 0, over most of the closed strip's resting place at y -110, so
        // the strip appears to slide out from behind it.
        addActor(blackStrip);
    }

    public AnimatedActor getAnimatedActor() {
        return animatedActor;
    }

    public String getSelectedItemName() {
        return mainSlot.getName();
    }

    /**
     * Empties the main slot's image and name; its size and position are left as checkMainSlotSize
     * set them.
     */
    public static void clearMainSlot() {
        mainSlot.clearSlot();
    }

    /**
     * Every slot whose name matches is put back to the 106x55 size at its home x, which undoes the
     * 76x51 layout with x+14 used for ruler-type items, and is then emptied.
     */
    public static void clearInventorySlot(String name) {
        for (Slot s : list) {
            if (s.getName().equals(name)) {
                switch (s.getPos()) {
                    case "pos1":
                        s.setX(106);
                        s.setSize(106, 55);
                        break;
                    case "pos2":
                        s.setX(192);
                        s.setSize(106, 55);
                        break;
                    case "pos3":
                        s.setX(276);
                        s.setSize(106, 55);
                        break;
                    case "pos4":
                        s.setX(358);
                        s.setSize(106, 55);
                        break;
                    case "pos5":
                        s.setX(446);
                        s.setSize(106, 55);
                        break;
                }
                s.clearSlot();
            }
            // Runs for every slot visited, not just once per call; sortSlots only moves contents
            // between the existing slots, so the list being looped over keeps its size.
            Slots.sortSlots();
            clearMainSlot();
        }
    }

    /**
     * Queues the four textures this file reads and blocks until they load, so the get calls in the
     * constructors can succeed.
     */
    private void loadTextures() {
        PrisonEscapeMain.getGame().getManager().load("data/menuItems/1.png", Texture.class);
        PrisonEscapeMain.getGame().getManager().load("data/menuItems/inv2.png", Texture.class);
        PrisonEscapeMain.getGame().getManager().load("data/menuItems/inv.png", Texture.class);
        PrisonEscapeMain.getGame().getManager().load("data/menuItems/zzzz.png", Texture.class);
        PrisonEscapeMain.getGame().getManager().finishLoading();
    }

    public boolean isOpen() {
        return isOpen;
    }

    /**
     * Clears the open flag; it never sets it, and checkInventoryVisible calls it after hide.
     */
    public void setOpen() {
        isOpen = false;
    }

    /**
     * Does nothing unless a drag has armed a combo; touchUp calls it only when the release lands
     * in the target slot's range.
     */
    private static void checkCombo() {
        if (comboIsReady) {
            // Ordinary combos use up both ingredients; pliers, when they are the first half of the
            // key, survive their first use and are cleared on the second, by a counter shared with
            // level 7 that is never reset here.
            if(!key1.equals("pliers")){
                clearInventorySlot(key1);
                clearInventorySlot(key2);
            } else {
                AllLevel7Items.countOfUsePliers++;
                clearInventorySlot(key2);
                if (AllLevel7Items.countOfUsePliers == 2) clearInventorySlot(key1);
            }
            // The new item is named by joining the two key halves, e.g. key "pliers-ruler" gives
            // "pliersruler", one of the names given the narrow slot layout; it arrives as a pickup
            // window on the current group rather than going straight into a slot.
            addItemToInventory(comboTexturePath, key1 + key2, AllLevelItems.getCurrentGroup());
            comboIsReady = false;
        }
    }

    /**
     * Closes the strip if it is open, so a pickup is not hidden behind it.
     */
    public static void checkInventoryVisible() {
        if (AllLevelItems.getInventory().isOpen()) {
            AllLevelItems.getInventory().getAnimatedActor().hide();
            AllLevelItems.getInventory().setOpen();
        }
    }

    /**
     * texturePath must already be loaded in the game's asset manager, because get is called here
     * with no loading step.
     */
    public static void addItemToInventory(final String texturePath, final String name, Group current) {
        final Texture texture = PrisonEscapeMain.getGame().getManager().get(texturePath);
        // This local shadows the static field, so the corner button's dismiss check does not see
        // this window.
        final PickUpItemWindow pickUpItemWindow = new PickUpItemWindow(texture);
        pickUpItemWindow.addListener(new ClickListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                checkInventoryVisible();
                // itemIsPicked stays true for 0.5 s after a pickup, so further touches in that
                // time add nothing; after that a touch on the same window can add the item again.
                if (!itemIsPicked) {
                    itemIsPicked = true;
                    Slots.addSlot(name, texture);
                    timer.scheduleTask(new Timer.Task() {
                        @Override
                        public void run() {
                            itemIsPicked = false;
                        }
                    }, 0.5f);
                }
                return super.touchDown(event, x, y, pointer, button);
            }
        });
        current.addActor(pickUpItemWindow);
    }

    /**
     * items must be two names joined by a hyphen; a second call with the same key replaces its
     * texture path.
     */
    public static void putCombo(String items, String texturePath) {
        combosMap.put(items, texturePath);
    }

    /**
     * The sliding strip: its open state is the outer Inventory's isOpen flag, so only one strip
     * per inventory is tracked.
     */
    public class AnimatedActor extends Group {

        private MoveToAction close, open;
        private TextureActor openedInventory;
        private Slots slots;

        public AnimatedActor() {
            close = new MoveToAction();
            open = new MoveToAction();
            // Starts one strip height (110) below the group, which is the closed position.
            setPosition(0, -110);
            openedInventory = new TextureActor(PrisonEscapeMain.getGame().getManager().get("data/menuItems/inv2.png", Texture.class));
            openedInventory.setPosition(0, 0);
            openedInventory.setSize(720, 110);
            slots = new Slots();
            addActor(openedInventory);
            addActor(slots);
        }

        /**
         * Toggles between open at (0,0) and closed at (0,-110) over 0.4 s, flipping isOpen at once
         * rather than when the motion ends.
         */
        public void move() {
            if (isOpen) {
                isOpen = false;
                close.setPosition(0, -110);
                close.setDuration(0.4f);
                addAction(close);
                // The same two MoveToAction objects are reused; restart resets their timing, so
                // each move starts from wherever the strip is at that moment.
                close.restart();
            } else {
                open.setPosition(0, 0);
                open.setDuration(0.4f);
                addAction(open);
                isOpen = true;
                open.restart();
            }
        }

        /**
         * Closes unconditionally, even if the strip is already closed or closing.
         */
        public void hide() {
            isOpen = false;
            close.setPosition(0, -110);
            close.setDuration(0.4f);
            addAction(close);
            close.restart();
        }
    }

    /**
     * Static nested class that still sets the outer static slot1..slot5 and list, so constructing
     * it rebinds the slots every other part of the inventory uses.
     */
    public static class Slots extends Group {
        /**
         * Name-to-texture record of every item ever added; nothing here removes entries, so a name
         * stays known after its slot is cleared.
         */
        private static HashMap<String, Texture> map = new HashMap<String, Texture>();
        private Slot slot6, slot7;

        public static void printSlots() {
            for (Slot s : list) {
                System.out.println(s.getPos() + " is empty :" + s.isEmpty() + "," + s.getName());
            }
        }

        /**
         * Pairwise pass that moves each later item into the first earlier empty slot, keeping
         * order: [A, -, -, B, C] becomes [A, B, C, -, -], since after B fills slot 2, slot 4 is
         * empty and C moves to slot 3.
         */
        private static void sortSlots() {
            for (int i = 0; i < list.size(); i++) {
                for (int j = i + 1; j < list.size(); j++) {
                    if (list.get(i).isEmpty() && !list.get(j).isEmpty()) {
                        list.get(i).setName(list.get(j).getName());
                        list.get(i).addImage(list.get(j).getImageTexture());
                        // Ruler-type items use a 76x51 image placed 14 units right of the slot's
                        // home x (e.g. pos1 106 becomes 120), so moving one also moves the target
                        // slot's geometry.
                        if (list.get(i).getName().equals("ruler") || list.get(i).getName().equals("pliersruler")
                                || list.get(i).getName().equals("pliersrulerrag") || list.get(i).getName().equals("pliersrulerragwire")) {
                            switch (list.get(i).getPos()) {
                                case "pos1":
                                    list.get(i).setSize(76, 51);
                                    list.get(i).setPosition(120, 24);
                                    break;
                                case "pos2":
                                    list.get(i).setSize(76, 51);
                                    list.get(i).setPosition(206, 24);
                                    break;
                                case "pos3":
                                    System.out.println(list.get(i).getName() + " <name | pos> " + list.get(i).getPos());
                                    list.get(i).setSize(76, 51);
                                    list.get(i).setPosition(290, 24);
                                    break;
                                case "pos4":
                                    list.get(i).setSize(76, 51);
                                    list.get(i).setPosition(372, 24);
                                    break;
                                case "pos5":
                                    System.out.println(list.get(i).getName() + " <name | pos> " + list.get(i).getPos());
                                    list.get(i).setSize(76, 51);
                                    list.get(i).setPosition(460, 24);
                                    break;
                            }
                            // The vacated slot goes back to the 106x55 size at its home x.
                            list.get(j).setSize(106, 55);
                            // Undoes the 14-unit ruler offset, e.g. pos3 goes from 290 back to
                            // 276; this branch runs only when the moved item is ruler-type.
                            list.get(j).setX(list.get(j).getX() - 14);
                        }
                        list.get(j).clearSlot();
                    }
                }
            }
        }

        /**
         * Fills the first empty slot in list order; if all five are full the item is not placed
         * but its texture is still recorded in map.
         */
        public static void addSlot(String name, Texture texture) {
            int i = 0;
            for (Slot s : list) {
                System.out.println(i + " : " + s.getName() + " " + s.getPos() + " " + s.isEmpty() + " " + s.getX());
                i++;
                if (s.isEmpty) {
                    s.setName(name);
                    s.addImage(texture);
                    // Same narrow layout rule as sortSlots: ruler-type names get 76x51 at home x +
                    // 14.
                    if (s.getName().equals("ruler") || s.getName().equals("pliersruler")
                            || s.getName().equals("pliersrulerrag") || s.getName().equals("pliersrulerragwire")) {
                        switch (s.getPos()) {
                            case "pos1":
                                s.setSize(76, 51);
                                s.setPosition(120, 24);
                                break;
                            case "pos2":
                                s.setSize(76, 51);
                                s.setPosition(206, 24);
                                break;
                            case "pos3":
                                s.setSize(76, 51);
                                s.setPosition(290, 24);
                                break;
                            case "pos4":
                                s.setSize(76, 51);
                                s.setPosition(372, 24);
                                break;
                            case "pos5":
                                s.setSize(76, 51);
                                s.setPosition(460, 24);
                                break;
                        }
                    }
                    break;
                }
            }
            map.put(name, texture);
            System.out.println(name + "  added");
        }

        /**
         * Home x values 106, 192, 276, 358 and 446 are the bounds touchUp tests releases against
         * and the x values clearInventorySlot restores.
         */
        public Slots() {
            slot1 = new Slot();
            slot1.setPos("pos1");
            slot1.setPosition(106, 24);
            slot2 = new Slot();
            slot2.setPos("pos2");
            slot2.setPosition(192, 24);
            slot3 = new Slot();
            slot3.setPos("pos3");
            slot3.setPosition(276, 24);
            slot4 = new Slot();
            slot4.setPos("pos4");
            slot4.setPosition(358, 24);
            slot5 = new Slot();
            slot5.setPos("pos5");
            slot5.setPosition(446, 24);
            Inventory.list = new ArrayList<Slot>();
            list.add(slot1);
            list.add(slot2);
            list.add(slot3);
            list.add(slot4);
            list.add(slot5);
            addActor(slot1);
            addActor(slot2);
            addActor(slot3);
            addActor(slot4);
            addActor(slot5);
            // Added last so its hit areas lie above the slots and receive the touches, which they
            // then forward to the slots.
            addActor(new FinalLayer());
        }

        /**
         * Main-slot layout mirrors the strip rule: ruler-type items get 76x51 at (14,24), all
         * others 106x55 at (-2,24); either x is not -6, so a circle is built for the main slot.
         */
        private void checkMainSlotSize(String name) {
            if (name.equals("ruler") || name.equals("pliersruler")
                    || name.equals("pliersrulerrag") || name.equals("pliersrulerragwire")) {
                mainSlot.setSize(76, 51);
                mainSlot.setPosition(14, 24);
            } else {
                mainSlot.setSize(106, 55);
                mainSlot.setPosition(-2, 24);
            }
        }

        /**
         * Invisible 80x80 touch areas over the five slots; each forwards touch down, up and drag
         * to its slot's listener and handles taps itself.
         */
        private class FinalLayer extends Group {

            private Actor slot1Area, slot2Area, slot3Area, slot4Area, slot5Area;

            public FinalLayer() {
                slot1Area = new Actor();
                slot1Area.setBounds(121, 14, 80, 80);
                slot1Area.addListener(new ClickListener() {
                    @Override
                    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                        // Forwarding touchDown lets the slot's listener record clickedName, which
                        // the drag matcher and the snap-back need.
                        slot1.clickListener.touchDown(event, x, y, pointer, button);
                        return super.touchDown(event, x, y, pointer, button);
                    }

                    @Override
                    public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                        slot1.clickListener.touchUp(event, x, y, pointer, button);
                        super.touchUp(event, x, y, pointer, button);
                    }

                    @Override
                    public void touchDragged(InputEvent event, float x, float y, int pointer) {
                        // Passes dragX, the last x the Inventory drag listener recorded, instead
                        // of this area's local x, so the slot's x follows the pointer in strip
                        // coordinates; y is passed through.
                        slot1.clickListener.touchDragged(event, dragX, y, pointer);
                        super.touchDragged(event, dragX, y, pointer);
                    }

                    // A tap selects the item: it plays a sound, resizes the main slot for the item
                    // and shows its recorded texture there.
                    @Override
                    public void clicked(InputEvent event, float x, float y) {
                        System.out.println("slot1");
                        if (map.containsKey(slot1.getName())) {
                            PrisonEscapeMain.getGame().getSoundManager().playPutItemToMainSlot();
                            checkMainSlotSize(slot1.getName());
                            mainSlot.addImage(map.get(slot1.getName()));
                        }

                        mainSlot.setName(slot1.getName());

                        // getTapCount counts taps landing within ClickListener's tap interval, so
                        // a double tap opens a detail window; storing it in the static field lets
                        // the corner button dismiss it.
                        if (getTapCount() >= 2 && !slot1.isEmpty) {
                            pickUpItemWindow = new PickUpItemWindow(map.get(slot1.getName()), false);
                            addActor(pickUpItemWindow);
                        }
                        super.clicked(event, x, y);
                    }
                });
                slot2Area = new Actor();
                slot2Area.setBounds(205, 14, 80, 80);
                slot2Area.addListener(new ClickListener() {
                    @Override
                    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                        slot2.clickListener.touchDown(event, x, y, pointer, button);
                        return super.touchDown(event, x, y, pointer, button);
                    }

                    @Override
                    public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                        slot2.clickListener.touchUp(event, x, y, pointer, button);
                        super.touchUp(event, x, y, pointer, button);
                    }

                    @Override
                    public void touchDragged(InputEvent event, float x, float y, int pointer) {
                        slot2.clickListener.touchDragged(event, dragX, y, pointer);
                        super.touchDragged(event, dragX, y, pointer);
                    }

                    @Override
                    public void clicked(InputEvent event, float x, float y) {
                        System.out.println("slot2");
                        // Unlike slot1's handler, this one does nothing when the slot is empty, so
                        // the main slot keeps its current selection.
                        if (!slot2.isEmpty()) {
                            if (map.containsKey(slot2.getName())) {
                                PrisonEscapeMain.getGame().getSoundManager().playPutItemToMainSlot();
                                checkMainSlotSize(slot2.getName());
                                mainSlot.addImage(map.get(slot2.getName()));
                            }

                            mainSlot.setName(slot2.getName());

                            if (getTapCount() >= 2 && !slot2.isEmpty) {
                                pickUpItemWindow = new PickUpItemWindow(map.get(slot2.getName()), false);
                                addActor(pickUpItemWindow);
                            }
                        }
                        super.clicked(event, x, y);
                    }
                });
                slot3Area = new Actor();
                slot3Area.setBounds(289, 15, 80, 80);
                slot3Area.addListener(new ClickListener() {
                    @Override
                    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                        slot3.clickListener.touchDown(event, x, y, pointer, button);
                        return super.touchDown(event, x, y, pointer, button);
                    }

                    @Override
                    public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                        slot3.clickListener.touchUp(event, x, y, pointer, button);
                        super.touchUp(event, x, y, pointer, button);
                    }

                    @Override
                    public void touchDragged(InputEvent event, float x, float y, int pointer) {
                        slot3.clickListener.touchDragged(event, dragX, y, pointer);
                        super.touchDragged(event, dragX, y, pointer);
                    }

                    @Override
                    public void clicked(InputEvent event, float x, float y) {
                        System.out.println("slot3");
                        if (!slot3.isEmpty()) {
                            if (map.containsKey(slot3.getName())) {
                                PrisonEscapeMain.getGame().getSoundManager().playPutItemToMainSlot();
                                checkMainSlotSize(slot3.getName());
                                mainSlot.addImage(map.get(slot3.getName()));
                            }

                            mainSlot.setName(slot3.getName());

                            if (getTapCount() >= 2 && !slot3.isEmpty) {
                                pickUpItemWindow = new PickUpItemWindow(map.get(slot3.getName()), false);
                                addActor(pickUpItemWindow);
                            }
                        }
                        super.clicked(event, x, y);
                    }
                });
                slot4Area = new Actor();
                slot4Area.setBounds(372, 15, 80, 80);
                slot4Area.addListener(new ClickListener() {
                    @Override
                    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                        slot4.clickListener.touchDown(event, x, y, pointer, button);
                        return super.touchDown(event, x, y, pointer, button);
                    }

                    @Override
                    public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                        slot4.clickListener.touchUp(event, x, y, pointer, button);
                        super.touchUp(event, x, y, pointer, button);
                    }

                    @Override
                    public void touchDragged(InputEvent event, float x, float y, int pointer) {
                        slot4.clickListener.touchDragged(event, dragX, y, pointer);
                        super.touchDragged(event, dragX, y, pointer);
                    }

                    @Override
                    public void clicked(InputEvent event, float x, float y) {
                        System.out.println("slot4");
                        if (!slot4.isEmpty()) {
                            if (map.containsKey(slot4.getName())) {
                                PrisonEscapeMain.getGame().getSoundManager().playPutItemToMainSlot();
                                checkMainSlotSize(slot4.getName());
                                mainSlot.addImage(map.get(slot4.getName()));
                            }
                            mainSlot.setName(slot4.getName());

                            if (getTapCount() >= 2 && !slot4.isEmpty) {
                                pickUpItemWindow = new PickUpItemWindow(map.get(slot4.getName()), false);
                                addActor(pickUpItemWindow);
                            }
                        }
                        super.clicked(event, x, y);
                    }
                });
                slot5Area = new Actor();
                slot5Area.setBounds(456, 15, 80, 80);
                slot5Area.addListener(new ClickListener() {
                    @Override
                    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                        slot5.clickListener.touchDown(event, x, y, pointer, button);
                        return super.touchDown(event, x, y, pointer, button);
                    }

                    @Override
                    public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                        slot5.clickListener.touchUp(event, x, y, pointer, button);
                        super.touchUp(event, x, y, pointer, button);
                    }

                    @Override
                    public void touchDragged(InputEvent event, float x, float y, int pointer) {
                        slot5.clickListener.touchDragged(event, dragX, y, pointer);
                        super.touchDragged(event, dragX, y, pointer);
                    }

                    @Override
                    public void clicked(InputEvent event, float x, float y) {
                        System.out.println("slot5");
                        if (!slot5.isEmpty()) {
                            if (map.containsKey(slot5.getName())) {
                                PrisonEscapeMain.getGame().getSoundManager().playPutItemToMainSlot();
                                checkMainSlotSize(slot5.getName());
                                mainSlot.addImage(map.get(slot5.getName()));
                            }
                            mainSlot.setName(slot5.getName());

                            if (getTapCount() >= 2 && !slot5.isEmpty) {
                                pickUpItemWindow = new PickUpItemWindow(map.get(slot5.getName()), false);
                                addActor(pickUpItemWindow);
                            }
                        }
                        super.clicked(event, x, y);
                    }
                });
                addActor(slot1Area);
                addActor(slot2Area);
                addActor(slot3Area);
                addActor(slot4Area);
                addActor(slot5Area);
            }
        }
    }

    /**
     * One inventory cell: it draws either its item texture or the empty-cell texture stretched to
     * its bounds, and carries a hit circle used for drop matching.
     */
    public static class Slot extends Actor {

        private Circle circle;
        private Texture imageTexture;
        private String pos;
        /**
         * Accessed directly by addSlot as well as through isEmpty().
         */
        private boolean isEmpty = true;
        private Texture empty;
        private TextureRegion toDrawRegion;
        /**
         * Public so the FinalLayer hit areas can forward events to it; it is also attached to the
         * slot itself.
         */
        public ClickListener clickListener;

        public Slot() {
            // Every new Slot resets the shared clickedName and replaces the shared currentCircle.
            clickedName = "";
            setName("");
            empty = PrisonEscapeMain.getGame().getManager().get("data/menuItems/1.png");
            toDrawRegion = new TextureRegion(empty);
            currentCircle = new Circle();

            clickListener = new ClickListener() {
                @Override
                public void touchDragged(InputEvent event, float x, float y, int pointer) {
                    // Centres the 106-wide slot on the pointer (53 is half the width), e.g. dragX
                    // 200 puts the slot at x 147; the main slot, pos "0", never moves.
                    if (!getPos().equals("0")) setX(dragX - 53);
                    super.touchDragged(event, x, y, pointer);
                }

                @Override
                public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                    // Records which item the drag started from.
                    clickedName = getName();
                    return super.touchDown(event, x, y, pointer, button);
                }

                @Override
                public void touchUp(InputEvent event, float x, float y, int pointer, int button) {

                    // A combo fires only if the release x lies within the target's home span, from
                    // its home x to the next slot's (446 to 550 for pos5); e.g. target pos2 with
                    // release at 230 passes because 192 < 230 < 276.
                    if (comboIsReady) {
                        switch (combosPos) {
                            case "pos1":
                                if (dragX > 106 && dragX < 192) {
                                    checkCombo();
                                }
                                break;
                            case "pos2":
                                if (dragX > 192 && dragX < 276) {
                                    checkCombo();
                                }
                                break;
                            case "pos3":
                                if (dragX > 276 && dragX < 358) {
                                    checkCombo();
                                }
                                break;
                            case "pos4":
                                if (dragX > 358 && dragX < 446) {
                                    checkCombo();
                                }
                                break;
                            case "pos5":
                                if (dragX > 446 && dragX < 550) {
                                    checkCombo();
                                }
                                break;
                        }
                    }
                    // A combo not fired by this release is dropped, so a later drag cannot fire it.
                    comboIsReady = false;

                    // After any release the dragged strip slot snaps back to its home x, or home x
                    // + 14 when the dragged item is ruler-type.
                    if (!getPos().equals("0")) {
                        switch (getPos()) {
                            case "pos1":
                                if (clickedName.equals("ruler") || clickedName.equals("pliersruler") || clickedName.equals("pliersrulerrag")
                                        || clickedName.equals("pliersrulerragwire")) setX(120);
                                else setX(106);
                                break;
                            case "pos2":
                                if (clickedName.equals("ruler") || clickedName.equals("pliersruler") || clickedName.equals("pliersrulerrag")
                                        || clickedName.equals("pliersrulerragwire")) setX(206);
                                else setX(192);
                                break;
                            case "pos3":
                                if (clickedName.equals("ruler") || clickedName.equals("pliersruler") || clickedName.equals("pliersrulerrag")
                                        || clickedName.equals("pliersrulerragwire")) setX(290);
                                else setX(276);
                                break;
                            case "pos4":
                                if (clickedName.equals("ruler") || clickedName.equals("pliersruler") || clickedName.equals("pliersrulerrag")
                                        || clickedName.equals("pliersrulerragwire")) setX(372);
                                else setX(358);
                                break;
                            case "pos5":
                                if (clickedName.equals("ruler") || clickedName.equals("pliersruler") || clickedName.equals("pliersrulerrag")
                                        || clickedName.equals("pliersrulerragwire")) setX(460);
                                else setX(446);
                                break;
                        }
                    }
                    super.touchUp(event, x, y, pointer, button);
                }
            };
            setSize(106, 55);
            addListener(clickListener);
        }

        public Circle getCircle() {
            return circle;
        }

        public Texture getImageTexture() {
            return imageTexture;
        }

        public String getPos() {
            return pos;
        }

        public void setPos(String pos) {
            this.pos = pos;
        }

        public boolean isEmpty() {
            return isEmpty;
        }

        /**
         * Every move also builds a hit circle of radius 32 centred at (x+53, y+26) and appends it
         * to slotsCircle, except at x -6; setX alone does not update the circle, so dragging
         * leaves it at the home position.
         */
        @Override
        public void setPosition(float x, float y) {
            super.setPosition(x, y);
            if (x != -6) {
                circle = new Circle(53 + x, 26 + y, 32);
                slotsCircle.add(circle);
            }
        }

        /**
         * Marks the slot filled and draws this texture in place of the empty-cell image.
         */
        public void addImage(Texture texture) {
            imageTexture = texture;
            toDrawRegion = new TextureRegion(texture);
            isEmpty = false;
        }

        /**
         * Empties the name and restores the empty-cell image; imageTexture keeps the old texture,
         * which sortSlots reads only from filled slots.
         */
        public void clearSlot() {
            toDrawRegion = new TextureRegion(empty);
            setName("");
            isEmpty = true;
        }

        /**
         * Draws the current region stretched to the slot's width and height; the batch colour is
         * not changed here and parentAlpha is not applied.
         */
        @Override
        public void draw(Batch batch, float parentAlpha) {
            batch.draw(toDrawRegion, getX(), getY(), getOriginX(), getOriginY(),
                    getWidth(), getHeight(), getScaleX(), getScaleY(), getRotation());
        }
    }
}
