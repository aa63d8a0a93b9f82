/*
 * Builds and runs the store screen: a fixed 320 by 480 stage with a header showing the player's
 * Polar Point balance, a left sidebar of four category icons, a back button, and a 260-wide scroll
 * pane whose single table changeScroller clears and refills for the chosen category. The UI
 * objects live in static fields so that the static changeScroller, onClick, onAccessoryClick and
 * tryPurchase can reach them from button listeners, which means generateStage, run by the
 * constructor, must finish before any of them is called. Category 1 lists characters and costumes,
 * 2 life items, 3 real-money point packs and 4 accessories, and the static category field
 * remembers which list is showing. Buying goes through tryPurchase, which checks the balance from
 * GameSettings, asks for confirmation in a Dialog and hands the sale to
 * myGame.parseInterface.makePurchase, while selecting an owned item writes GameSettings and
 * rebuilds the list.
 */
package com.ixrirex.polarhop.Screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.ButtonGroup;
import com.badlogic.gdx.scenes.scene2d.ui.Dialog;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.scenes.scene2d.utils.Align;
import com.badlogic.gdx.utils.viewport.StretchViewport;
import com.ixrirex.polarhop.PHHelpers.Assets;
import com.ixrirex.polarhop.PHHelpers.GameSettings;
import com.ixrirex.polarhop.PolarHop;

public class Store implements Screen {
    /**
     * Shared by the static methods and every listener; each constructor call overwrites it, so
     * listeners act on the game given to the most recently built Store.
     */
    static PolarHop myGame;
    /**
     * Holds every actor on this screen, including the dialogs that tryPurchase shows; created
     * fresh in generateStage.
     */
    static Stage stage;
    /**
     * Most recent dialog from tryPurchase. The Yes, No, Go Back and Get More listeners read this
     * field at click time rather than keeping their own reference, so they act on whichever dialog
     * was assigned last.
     */
    static Dialog dialog;
    /**
     * Content of the scroll pane; changeScroller clears it and adds one 260-wide row per store
     * item, top-aligned so a short list starts at the top of the pane.
     */
    private static Table table;
    private Table container;
    private OrthographicCamera myCam;
    private Table titleHolder;
    static Skin uiskin;
    /**
     * Groups the four sidebar icons with at most one checked, so the highlighted icon follows the
     * category shown in the pane.
     */
    private static ButtonGroup butCat;
    private static ImageButton characters;
    private static ImageButton misc;
    private static ImageButton curr;
    private static ImageButton lives;
    private Label pHTitle;
    private ScrollPane.ScrollPaneStyle paneStyle;
    /**
     * Static so changeScroller can reset its scroll position and cancel touches when the list is
     * rebuilt.
     */
    private static ScrollPane pane;
    private Table sideBar;
    /**
     * Shared text button style from Assets, used for buy and select buttons so Selected! rows can
     * show the checked look.
     */
    private static TextButton.TextButtonStyle style;
    /**
     * Copy of style's up, down, font and font colour only, with no checked drawable, so the
     * point-pack buttons never look selected after a press.
     */
    private static TextButton.TextButtonStyle styleNoCheck;
    /**
     * Set in show from parseInterface.getCurrency(); the header label reads
     * GameSettings.getCurrency() instead.
     */
    private int currency;
    /**
     * Font and colour for item titles and the requirement notes in every category.
     */
    private static Label.LabelStyle lStyle;
    /**
     * Category now in the pane: 1 characters, 2 lives, 3 Polar Point packs, 4 accessories; 0
     * before the first switch. changeScroller reads it to decide whether to reset scrolling, and
     * tryPurchase reads it to redraw the right list after a sale.
     */
    static int category;

	/**
	 * Stores the game and skin in the static fields before generateStage, which reads myGame.myCam
	 * and builds everything else from them.
	 */
	public Store(PolarHop game) {
        myGame = game;
        uiskin = Assets.uiskin;
        generateStage();
	}
	
	/**
	 * Creates the stage and every fixed actor: header, sidebar, scroll pane, back button and the
	 * four category icons. It does not fill the scroll table; show and the category icons do that
	 * through changeScroller.
	 */
	public void generateStage() {
		lStyle = new Label.LabelStyle();
        lStyle.font = Assets.gooddog;
        // Titles built later also get Assets.blue set on the label itself.
        lStyle.fontColor = new Color(0.2f, 0.6f, 0.8f, 1);

		// The stage is given the game's camera, so the viewport drives that shared camera.
		myCam = myGame.myCam;
        butCat = new ButtonGroup();
        ImageButton.ImageButtonStyle livesStyle = new ImageButton.ImageButtonStyle();
        livesStyle.up = new TextureRegionDrawable(Assets.heartButton);
        livesStyle.down = new TextureRegionDrawable(Assets.heartButtonClicked);
        // Checked reuses the pressed drawable, so the selected category keeps its pressed look
        // while its list is showing; the other two icon styles below do the same.
        livesStyle.checked = livesStyle.down;
        // With the default behaviour of ButtonGroup, checking a second icon unchecks the last one,
        // so only one stays highlighted.
        butCat.setMaxCheckCount(1);

		// 320 by 480 virtual units stretched over the screen; every position and size in this
		// class is in these units, with y counted up from the bottom.
		stage = new Stage(new StretchViewport(320, 480, myCam));

        paneStyle = new ScrollPane.ScrollPaneStyle();
        paneStyle.background = new TextureRegionDrawable(Assets.ledges);
        table = new Table();
        table.align(Align.top);
        container = new Table();
        titleHolder = new Table();
        // Header takes the top 60 units, y 420 to 480.
        titleHolder.setBounds(0, 420, 320, 60);

        titleHolder.setBackground(new TextureRegionDrawable(Assets.storeHeader));
        sideBar = new Table();
        // Sidebar spans x -1 to 60 and y 0 to 425, running from the bottom edge up under the
        // header.
        sideBar.setBounds(-1, 0, 61, 425);

        sideBar.setBackground(new TextureRegionDrawable(Assets.storeSidebar));
        // Actors are drawn in the order added, so the sidebar and header sit below the pane, back
        // button and icons added later.
        stage.addActor(sideBar);
        stage.addActor(titleHolder);



        // The pane scrolls the store table over the ledges background.
        pane = new ScrollPane(table, paneStyle);
        // Sidebar 60 plus pane 260 fills the 320-wide stage; height 421 reaches one unit past the
        // header's lower edge at 420.
        container.add(pane).width(260).height(421);
        container.row();
        container.setBounds(0, 0, 260, 421);
        stage.addActor(container);
        // Moved to x 60 after setBounds so the list starts exactly where the sidebar ends.
        container.setX(60);
        container.setY(0);
        style =  Assets.style;
        
        // Built field by field rather than shared, so changing it cannot affect the shared
        // Assets.style used by the other buttons.
        styleNoCheck = new TextButton.TextButtonStyle();
        styleNoCheck.down = Assets.style.down;
        styleNoCheck.up = Assets.style.up;
        styleNoCheck.font = Assets.style.font;
        styleNoCheck.fontColor = Assets.style.fontColor;

		// Button Styles
		ImageButton.ImageButtonStyle characterStyle = new ImageButton.ImageButtonStyle();
        characterStyle.up = new TextureRegionDrawable(Assets.character);
        characterStyle.down = new TextureRegionDrawable(Assets.characterClicked);
        characterStyle.checked = characterStyle.down;

        ImageButton.ImageButtonStyle dresserStyle = new ImageButton.ImageButtonStyle();
        dresserStyle.up = new TextureRegionDrawable(Assets.dresser);
        dresserStyle.down = new TextureRegionDrawable(Assets.dresserClicked);
        dresserStyle.checked = dresserStyle.down;

        ImageButton.ImageButtonStyle flakeStyle = new ImageButton.ImageButtonStyle();
        flakeStyle.up = new TextureRegionDrawable(Assets.flake);
        flakeStyle.down = new TextureRegionDrawable(Assets.flakeClicked);
        flakeStyle.checked = flakeStyle.down;

        Button backButton = new Button(Assets.back);
        // A plain Button fires a ChangeEvent on each click as its checked state flips; here that
        // only switches to the main menu screen.
        backButton.addListener( new ChangeListener() {
            public void changed (ChangeListener.ChangeEvent event, Actor actor) {
                myGame.setScreen(myGame.mainMenu);
            }
        });
        backButton.setWidth(40);
        backButton.setHeight(40);
        // Anchored to the bottom-right corner: 320 - 40 = 280, drawn over the lower right of the
        // list because it is added after the container.
        backButton.setX(320 - backButton.getWidth());
        backButton.setY(0);
        stage.addActor(backButton);

        characters = new ImageButton(characterStyle);
        characters.addListener( new ClickListener() {
            public void clicked (InputEvent event, float x, float y) {
                // Taps on the category already showing are ignored, so its list and scroll
                // position stay as they are.
                if (category != 1) {
                    changeScroller(1);
                    // changeScroller has already set category; this repeats the same value.
                    category = 1;
                }
            }
        });
        characters.setWidth(44);
        characters.setHeight(44);
        // x 6 with width 44 centres the icon in the 60-wide sidebar, leaving about 6 to 10 units
        // on each side.
        characters.setX(6);
        // Sidebar buttons sit 52 units apart, top to bottom: characters 368, misc 316, lives
        // 264, currency 212.
        characters.setY(368);
        stage.addActor(characters);
        // Joining the group lets changeScroller's uncheckAll and setChecked move the highlight
        // between icons.
        butCat.add(characters);


        misc = new ImageButton(dresserStyle);
        misc.addListener( new ClickListener() {
            public void clicked (InputEvent event, float x, float y) {
                // Accessories use category 4 although the icon sits second in the sidebar.
                if (category != 4) {
                    changeScroller(4);
                    category = 4;
                }
            }
        });
        misc.setWidth(44);
        misc.setHeight(44);
        misc.setX(6);
        misc.setY(316);
        stage.addActor(misc);
        butCat.add(misc);

        curr = new ImageButton(flakeStyle);
        curr.addListener( new ClickListener() {
            public void clicked (InputEvent event, float x, float y) {
                // Point packs are category 3; the Get More button in tryPurchase switches here by
                // the same number.
                if (category != 3) {
                    changeScroller(3);
                    category = 3;
                }

            }
        });
        curr.setWidth(44);
        curr.setHeight(44);
        curr.setX(6);
        curr.setY(212);
        stage.addActor(curr);
        butCat.add(curr);

        lives = new ImageButton(livesStyle);
        lives.addListener( new ClickListener() {
            public void clicked (InputEvent event, float x, float y) {
                // Lives are category 2, positioned between misc and currency on the sidebar.
                if (category != 2) {
                    changeScroller(2);
                    category = 2;
                }
            }
        });
        lives.setWidth(44);
        lives.setHeight(44);
        lives.setX(6);
        lives.setY(264);
        stage.addActor(lives);
        butCat.add(lives);

        //Polar Point Counter
        Label.LabelStyle titleStyle = new Label.LabelStyle(); // load Text style
        titleStyle.font = Assets.gooddog; // load my bitmapFont
        titleStyle.font.setColor(Color.WHITE);

        // Starts with the current balance; render rewrites the text every frame, so a change made
        // anywhere shows up without an explicit refresh.
        pHTitle = new Label(GameSettings.getCurrency() + " ", titleStyle); // provide a default String and the Style
        pHTitle.setAlignment(Align.right);
        // Right alignment of the header table plus the 80-wide cell puts the balance in the last
        // 80 units of the 320-wide header, and the right-aligned label with its trailing space
        // keeps the digits off the edge.
        titleHolder.align(Align.right);
        titleHolder.add(pHTitle).width(80).height(60).setActorX(260);
        // The characters icon starts checked to match the list that show builds first.
        characters.setChecked(true);

	}

	@Override
	public void render(float delta) {
		// Only the colour buffer is cleared before the stage draws over it.
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		// Read every frame, so the header follows any change made by purchases, life refills or
		// the point packs.
		pHTitle.setText(GameSettings.getCurrency() + " ");
		// act() without an argument uses the frame's delta time capped at 1/30 second; this drives
		// dialog fades and button states.
		stage.act();
		stage.draw();
	}

	@Override
	public void resize(int width, int height) {
	}

	@Override
	public void show() {
		// Routes touches to this stage; without this the buttons and dialogs receive no input.
		Gdx.input.setInputProcessor(stage);
        // Always reopens on the characters list. It runs before category is set, so changeScroller
        // still sees the previous category and resets the scroll when it differs, e.g. returning
        // after leaving from accessories gives 4 != 1 and scrolls to the top.
        changeScroller(1);
        category = 1;
        // Kept in the instance field only; nothing else in this class reads it.
        currency = myGame.parseInterface.getCurrency();

	}

	@Override
	public void hide() {
	}

	@Override
	public void pause() {
	}

	@Override
	public void resume() {
	}

	@Override
	public void dispose () {
    }

    /**
     * Rebuilds the scroll table for one category from current GameSettings: clears it, checks the
     * matching sidebar icon and adds one row per item, each with a button reading a price,
     * Locked!, Select or Selected!. Every select and Polar Point purchase listener ends by calling
     * this again, so a change is shown by discarding the old rows. Values other than 1 to 4 reach
     * default and leave the table and category as they were.
     */
    public static void changeScroller(int scroller) {
        switch (scroller) {

            // CHARACTERS SECTION
            case 1:
                // Scrolls to the top only when switching category; a rebuild of the list already
                // shown keeps the reader's place, e.g. after selecting a costume near the bottom.
                if (category != 1) {
                    pane.setScrollY(0);
                } 
                category = 1;
                // Cancels the pane's touch handling in progress, since the rows under the finger
                // are about to be removed.
                pane.cancel();
                // uncheckAll then setChecked keeps the sidebar in step when the switch comes from
                // code rather than a tap, such as show or the Get More button.
                butCat.uncheckAll();
                characters.setChecked(true);
                // Count of level-stat entries, compared below with 10, 15, 20 and 25 to unlock
                // characters.
                int level = myGame.getLevelStats().size();
                // Active character name, compared with each row's name to mark one row Selected!.
                String charac = GameSettings.getActivePeng();
                // Removes every old row, with its buttons and listeners, before the rows are built
                // anew.
                table.clear();
                Table item;
                TextButton button;
                Label title;

                Label.LabelStyle headerStyle = new Label.LabelStyle();
                // Larger font used only for the Costumes! divider row.
                headerStyle.font = Assets.gooddogLarge;

                ImageButton icon = new ImageButton(Assets.pStore);
                // Puck has no price branch, so its row only ever reads Selected! or Select.
                if (charac == "Puck") {
                    button = new TextButton("Selected!", style);
                    // Selected! buttons are checked and disabled and get no listener, so pressing
                    // them does nothing.
                    button.setChecked(true);
                    button.setDisabled(true);
                } else {
                    button = new TextButton("Select", style);
                    // Checked is set before the listener is attached; setChecked fires a
                    // ChangeEvent, which would otherwise run the handler while the row is being
                    // built.
                    button.setChecked(false);
                    button.addListener(new ChangeListener() {
                        public void changed (ChangeEvent event, Actor actor) {
                            onClick("Puck");
                        }
                    });
                }
                // Each item is a small table: a title across both columns, then the icon and
                // button, placed in a 260 by 110 cell of the list.
                item = new Table();
                item.setBackground(new TextureRegionDrawable(Assets.storeItem));
                title = new Label ("Puck", lStyle);
                title.setColor(Assets.blue);
                item.add(title).colspan(2).padTop(12).row();
                // Icon width 80 plus padRight 30 puts the button column 110 units in from the
                // row's left edge.
                item.add(icon).width(80).height(80).padRight(30).padBottom(30);
                item.add(button).width(80).height(30).padBottom(25);
                table.add(item).width(260).height(110).row();

                icon = new ImageButton(Assets.pGirlStore);
                // Three states: not owned shows the price and buys, owned and active reads
                // Selected!, owned otherwise reads Select.
                if (!GameSettings.getPeni()) {
                    // The price text is separate from the amount passed to tryPurchase, so both
                    // must be changed together.
                    button = new TextButton("7,500 PP", style);
                    button.setChecked(false);
                    button.addListener(new ChangeListener() {
                        public void changed (ChangeEvent event, Actor actor) {
                            // tryPurchase only opens a dialog and returns, so the changeScroller
                            // after it runs before the user answers; the owned state appears when
                            // the Yes path rebuilds the list again.
                            tryPurchase("Peni", 7500, -1);
                            changeScroller(1);
                        }
                    });
                } else if (charac == "Peni") {
                    button = new TextButton("Selected!", style);
                    button.setChecked(true);
                    button.setDisabled(true);
                } else {
                    button = new TextButton("Select", style);
                    button.setChecked(false);
                    button.addListener(new ChangeListener() {
                        public void changed (ChangeEvent event, Actor actor) {
                            onClick("Peni");
                        }
                    });
                }
                item = new Table();
                item.setBackground(new TextureRegionDrawable(Assets.storeItem));
                title = new Label ("Peni", lStyle);
                title.setColor(Assets.blue);
                item.add(title).colspan(2).padTop(6).row();
                item.add(icon).width(80).height(80).padRight(30).padBottom(30);
                item.add(button).width(80).height(30).padBottom(25);
                table.add(item).width(260).height(110).row();

                icon = new ImageButton(Assets.pNerdStore);
                // The level gate is tested first: below 10 entries the row is Locked! whether or
                // not Petri is owned.
                if (level < 10) {
                    button = new TextButton("Locked!", style);
                    // Locked! is disabled, left unchecked and given no listener.
                    button.setDisabled(true);

                } else if (!GameSettings.getPetri()) {
                    button = new TextButton("30,000 PP", style);
                    button.setChecked(false);
                    button.addListener(new ChangeListener() {
                        public void changed (ChangeEvent event, Actor actor) {
                            tryPurchase("Petri", 30000, -1);
                            changeScroller(1);

                        }
                    });
                } else if (charac == "Petri") {
                    button = new TextButton("Selected!", style);
                    button.setChecked(true);
                    button.setDisabled(true);
                } else {
                    button = new TextButton("Select", style);
                    button.setChecked(false);
                    button.addListener(new ChangeListener() {
                        public void changed (ChangeEvent event, Actor actor) {
                            onClick("Petri");
                        }
                    });
                }
                item = new Table();
                item.setBackground(new TextureRegionDrawable(Assets.storeItem));
                title = new Label ("Petri", lStyle);
                title.setColor(Assets.blue);
                item.add(title).colspan(2).padTop(6).row();
                item.add(icon).width(80).height(80).padRight(30).padBottom(25);
                // Unlike Puck's row, this one ends with row() so the requirement note can start a
                // third row.
                item.add(button).width(80).height(30).padBottom(20).row();
                // Same test as the button above, so the note appears exactly when the row is
                // locked.
                if (level < 10) {
                    Label requirement = new Label ("Requires level 10!", lStyle);
                    // Empty cell under the icon so the note lands in the button column.
                    item.add().colspan(1);
                    // Negative top padding pulls the note up under the button instead of growing
                    // the row past its 110-unit cell.
                    item.add(requirement).padTop(-70).row();
                }
                table.add(item).width(260).height(110).row();

                icon = new ImageButton(Assets.pPoundStore);
                // Pounder follows Petri's pattern with a level 15 gate and a 45,000 price.
                if (level < 15) {
                    button = new TextButton("Locked!", style);
                    button.setDisabled(true);

                } else if (!GameSettings.getPounder()) {
                    button = new TextButton("45,000 PP", style);
                    button.setChecked(false);
                    button.addListener(new ChangeListener() {
                        public void changed (ChangeEvent event, Actor actor) {
                            tryPurchase("Pounder", 45000, -1);
                            changeScroller(1);

                        }
                    });
                } else if (charac == "Pounder") {
                    button = new TextButton("Selected!", style);
                    button.setChecked(true);
                    button.setDisabled(true);
                } else {
                    button = new TextButton("Select", style);
                    button.setChecked(false);
                    button.addListener(new ChangeListener() {
                        public void changed (ChangeEvent event, Actor actor) {
                            onClick("Pounder");
                        }
                    });
                }
                item = new Table();
                item.setBackground(new TextureRegionDrawable(Assets.storeItem));
                title = new Label ("Pounder", lStyle);
                title.setColor(Assets.blue);
                item.add(title).colspan(2).padTop(6).row();
                item.add(icon).width(80).height(80).padRight(30).padBottom(25);
                item.add(button).width(80).height(30).padBottom(20).row();
                if (level < 15) {
                    Label requirement = new Label ("Requires level 15!", lStyle);
                    item.add().colspan(1);
                    item.add(requirement).padTop(-70).row();
                }
                table.add(item).width(260).height(110).row();

                icon = new ImageButton(Assets.pollyStore);
                // Polly repeats the pattern with a level 20 gate at the same price as Pounder.
                if (level < 20) {
                    button = new TextButton("Locked!", style);
                    button.setDisabled(true);

                } else if (!GameSettings.getPolly()) {
                    button = new TextButton("45,000 PP", style);
                    button.setChecked(false);
                    button.addListener(new ChangeListener() {
                        public void changed (ChangeEvent event, Actor actor) {
                            tryPurchase("Polly", 45000, -1);
                            changeScroller(1);

                        }
                    });
                } else if (charac == "Polly") {
                    button = new TextButton("Selected!", style);
                    button.setChecked(true);
                    button.setDisabled(true);
                } else {
                    button = new TextButton("Select", style);
                    button.setChecked(false);
                    button.addListener(new ChangeListener() {
                        public void changed (ChangeEvent event, Actor actor) {
                            onClick("Polly");
                        }
                    });
                }
                item = new Table();
                item.setBackground(new TextureRegionDrawable(Assets.storeItem));
                title = new Label ("Polly", lStyle);
                title.setColor(Assets.blue);
                item.add(title).colspan(2).padTop(6).row();
                item.add(icon).width(80).height(80).padRight(30).padBottom(25);
                item.add(button).width(80).height(30).padBottom(20).row();
                if (level < 20) {
                    Label requirement = new Label ("Requires level 20!", lStyle);
                    item.add().colspan(1);
                    item.add(requirement).padTop(-70).row();
                }
                table.add(item).width(260).height(110).row();

                icon = new ImageButton(Assets.pNinjaStore);
                // Ping has the highest level gate, 25, and costs 60,000.
                if (level < 25) {
                    button = new TextButton("Locked!", style);
                    button.setDisabled(true);

                } else if (!GameSettings.getPing()) {
                    button = new TextButton("60,000 PP", style);
                    button.setChecked(false);
                    button.addListener(new ChangeListener() {
                        public void changed (ChangeEvent event, Actor actor) {
                            tryPurchase("Ping", 60000, -1);
                            changeScroller(1);

                        }
                    });
                } else if (charac == "Ping") {
                    button = new TextButton("Selected!", style);
                    button.setChecked(true);
                    button.setDisabled(true);
                } else {
                    button = new TextButton("Select", style);
                    button.setChecked(false);
                    button.addListener(new ChangeListener() {
                        public void changed (ChangeEvent event, Actor actor) {
                            onClick("Ping");
                        }
                    });
                }
                item = new Table();
                item.setBackground(new TextureRegionDrawable(Assets.storeItem));
                title = new Label ("Ping", lStyle);
                title.setColor(Assets.blue);
                item.add(title).colspan(2).padTop(6).row();
                item.add(icon).width(80).height(80).padRight(30).padBottom(25);
                item.add(button).width(80).height(30).padBottom(20).row();
                if (level < 25) {
                    Label requirement = new Label ("Requires level 25!", lStyle);
                    item.add().colspan(1);
                    item.add(requirement).padTop(-70).row();
                }
                table.add(item).width(260).height(110).row();

                // Divider row, 55 high, between characters and costumes; it has a title and no
                // button.
                item = new Table();
                item.setBackground(new TextureRegionDrawable(Assets.storeItem));
                title = new Label ("Costumes!", headerStyle);
                title.setColor(Assets.blue);
                item.add(title).colspan(2).row();
                table.add(item).width(260).height(55).row();

                icon = new ImageButton(Assets.armyPounderStore);
                // Costumes unlock by owning the base character rather than by level: without
                // Pounder this row reads Locked! and shows Requires Pounder!.
                if (!GameSettings.getPounder()) {
                    button = new TextButton("Locked!", style);
                    button.setDisabled(true);
                } else if (!GameSettings.getArmyPounder()) {
                    button = new TextButton("45,000 PP", style);
                    button.setChecked(false);
                    button.addListener(new ChangeListener() {
                        public void changed (ChangeEvent event, Actor actor) {
                            // The display name is both the purchase name given to makePurchase and
                            // the character name matched against the active character.
                            tryPurchase("General Pounder", 45000, -1);
                            changeScroller(1);
                        }
                    });
                } else if (charac == "General Pounder") {
                    button = new TextButton("Selected!", style);
                    button.setChecked(true);
                    button.setDisabled(true);
                } else {
                    button = new TextButton("Select", style);
                    button.setChecked(false);
                    button.addListener(new ChangeListener() {
                        public void changed (ChangeEvent event, Actor actor) {
                            onClick("General Pounder");
                        }
                    });
                }
                item = new Table();
                item.setBackground(new TextureRegionDrawable(Assets.storeItem));
                title = new Label ("General Pounder", lStyle);
                title.setColor(Assets.blue);
                item.add(title).colspan(2).padTop(6).row();
                item.add(icon).width(80).height(80).padRight(30).padBottom(25);
                item.add(button).width(80).height(30).padBottom(20).row();
                if (!GameSettings.getPounder()) {
                    Label requirement = new Label ("Requires Pounder!", lStyle);
                    item.add().colspan(1);
                    item.add(requirement).padTop(-70).row();
                }
                table.add(item).width(260).height(110).row();

                icon = new ImageButton(Assets.princessPeniStore);
                // Princess Peni is gated on owning Peni.
                if (!GameSettings.getPeni()) {
                    button = new TextButton("Locked!", style);
                    button.setDisabled(true);
                } else if (!GameSettings.getPrincessPeni()) {
                    button = new TextButton("50,000 PP", style);
                    button.setChecked(false);
                    button.addListener(new ChangeListener() {
                        public void changed (ChangeEvent event, Actor actor) {
                            tryPurchase("Princess Peni", 50000, -1);
                            changeScroller(1);
                        }
                    });
                } else if (charac == "Princess Peni") {
                    button = new TextButton("Selected!", style);
                    button.setChecked(true);
                    button.setDisabled(true);
                } else {
                    button = new TextButton("Select", style);
                    button.setChecked(false);
                    button.addListener(new ChangeListener() {
                        public void changed (ChangeEvent event, Actor actor) {
                            onClick("Princess Peni");
                        }
                    });
                }
                item = new Table();
                item.setBackground(new TextureRegionDrawable(Assets.storeItem));
                title = new Label ("Princess Peni", lStyle);
                title.setColor(Assets.blue);
                item.add(title).colspan(2).padTop(6).row();
                item.add(icon).width(80).height(80).padRight(30).padBottom(25);
                item.add(button).width(80).height(30).padBottom(20).row();
                if (!GameSettings.getPeni()) {
                    Label requirement = new Label ("Requires Peni!", lStyle);
                    item.add().colspan(1);
                    item.add(requirement).padTop(-70).row();
                }
                table.add(item).width(260).height(110).row();

                icon = new ImageButton(Assets.flowerPollyStore);
                // Flower Polly is gated on owning Polly.
                if (!GameSettings.getPolly()) {
                    button = new TextButton("Locked!", style);
                    button.setDisabled(true);
                } else if (!GameSettings.getFlowerPolly()) {
                    button = new TextButton("60,000 PP", style);
                    button.setChecked(false);
                    button.addListener(new ChangeListener() {
                        public void changed (ChangeEvent event, Actor actor) {
                            tryPurchase("Flower Polly", 60000, -1);
                            changeScroller(1);
                        }
                    });
                } else if (charac == "Flower Polly") {
                    button = new TextButton("Selected!", style);
                    button.setChecked(true);
                    button.setDisabled(true);
                } else {
                    button = new TextButton("Select", style);
                    button.setChecked(false);
                    button.addListener(new ChangeListener() {
                        public void changed (ChangeEvent event, Actor actor) {
                            onClick("Flower Polly");
                        }
                    });
                }
                item = new Table();
                item.setBackground(new TextureRegionDrawable(Assets.storeItem));
                title = new Label ("Flower Polly", lStyle);
                title.setColor(Assets.blue);
                item.add(title).colspan(2).padTop(6).row();
                item.add(icon).width(80).height(80).padRight(30).padBottom(25);
                item.add(button).width(80).height(30).padBottom(20).row();
                if (!GameSettings.getPolly()) {
                    Label requirement = new Label ("Requires Polly!", lStyle);
                    item.add().colspan(1);
                    item.add(requirement).padTop(-70).row();
                }
                table.add(item).width(260).height(110).row();

                icon = new ImageButton(Assets.masterPingStore);
                // Master Ping is gated on owning Ping.
                if (!GameSettings.getPing()) {
                    button = new TextButton("Locked!", style);
                    button.setDisabled(true);
                } else if (!GameSettings.getMasterPing()) {
                    button = new TextButton("67,500 PP", style);
                    button.setChecked(false);
                    button.addListener(new ChangeListener() {
                        public void changed (ChangeEvent event, Actor actor) {
                            tryPurchase("Master Ping", 67500, -1);
                            changeScroller(1);
                        }
                    });
                } else if (charac == "Master Ping") {
                    button = new TextButton("Selected!", style);
                    button.setChecked(true);
                    button.setDisabled(true);
                } else {
                    button = new TextButton("Select", style);
                    button.setChecked(false);
                    button.addListener(new ChangeListener() {
                        public void changed (ChangeEvent event, Actor actor) {
                            onClick("Master Ping");
                        }
                    });
                }
                item = new Table();
                item.setBackground(new TextureRegionDrawable(Assets.storeItem));
                title = new Label ("Master Ping", lStyle);
                title.setColor(Assets.blue);
                item.add(title).colspan(2).padTop(6).row();
                item.add(icon).width(80).height(80).padRight(30).padBottom(25);
                item.add(button).width(80).height(30).padBottom(20).row();
                if (!GameSettings.getPing()) {
                    Label requirement = new Label ("Requires Ping!", lStyle);
                    item.add().colspan(1);
                    item.add(requirement).padTop(-70).row();
                }
                table.add(item).width(260).height(110).row();

                icon = new ImageButton(Assets.astroPetriStore);
                // Astro Petri is gated on owning Petri.
                if (!GameSettings.getPetri()) {
                    button = new TextButton("Locked!", style);
                    button.setDisabled(true);
                } else if (!GameSettings.getAstroPetri()) {
                    button = new TextButton("75,000 PP", style);
                    button.setChecked(false);
                    button.addListener(new ChangeListener() {
                        public void changed (ChangeEvent event, Actor actor) {
                            tryPurchase("Astro Petri", 75000, -1);
                            changeScroller(1);
                        }
                    });
                } else if (charac == "Astro Petri") {
                    button = new TextButton("Selected!", style);
                    button.setChecked(true);
                    button.setDisabled(true);
                } else {
                    button = new TextButton("Select", style);
                    button.setChecked(false);
                    button.addListener(new ChangeListener() {
                        public void changed (ChangeEvent event, Actor actor) {
                            onClick("Astro Petri");
                        }
                    });
                }
                item = new Table();
                item.setBackground(new TextureRegionDrawable(Assets.storeItem));
                title = new Label ("Astro Petri", lStyle);
                title.setColor(Assets.blue);
                item.add(title).colspan(2).padTop(6).row();
                item.add(icon).width(80).height(80).padRight(30).padBottom(25);
                item.add(button).width(80).height(30).padBottom(20).row();
                if (!GameSettings.getPetri()) {
                    Label requirement = new Label ("Requires Petri!", lStyle);
                    item.add().colspan(1);
                    item.add(requirement).padTop(-70).row();
                }
                table.add(item).width(260).height(110).row();

                icon = new ImageButton(Assets.superPuckStore);
                // Super Puck has no gate, matching Puck being available from the start, so it has
                // only the price, Selected! and Select states.
                if (!GameSettings.getSuperPuck()) {
                    button = new TextButton("75,000 PP", style);
                    button.setChecked(false);
                    button.addListener(new ChangeListener() {
                        public void changed (ChangeEvent event, Actor actor) {
                            tryPurchase("Super Puck", 75000, -1);    
                            changeScroller(1);                        
                        }
                    });
                } else if (charac == "Super Puck") {
                    button = new TextButton("Selected!", style);
                    button.setChecked(true);
                    button.setDisabled(true);
                } else {
                    button = new TextButton("Select", style);
                    button.setChecked(false);
                    button.addListener(new ChangeListener() {
                        public void changed (ChangeEvent event, Actor actor) {
                            onClick("Super Puck");
                        }
                    });
                }
                item = new Table();
                item.setBackground(new TextureRegionDrawable(Assets.storeItem));
                title = new Label ("Super Puck", lStyle);
                title.setColor(Assets.blue);
                item.add(title).colspan(2).padTop(6).row();
                // Same padding as Puck's row, since neither has a third requirement row.
                item.add(icon).width(80).height(80).padRight(30).padBottom(30);
                item.add(button).width(80).height(30).padBottom(25);
                table.add(item).width(260).height(110).row();
                break;

            case 2:
                // Lives list: refresh one life, raise the maximum, refresh all.
                if (category != 2) {
                    pane.setScrollY(0);
                } 
                category = 2;
                pane.cancel();
                butCat.uncheckAll();
                lives.setChecked(true);
                table.clear();

                item = new Table();
                item.align(Align.top);
                item.setBackground(new TextureRegionDrawable(Assets.storeItem));
                title = new Label("Refresh a Life", lStyle);
                Image icon2 = new Image(Assets.refreshHeart);
                // The state is fixed when the row is built: with lives equal to the maximum, e.g.
                // 3 of 3, it reads Full! and is disabled.
                if (GameSettings.getLivesLeft() < GameSettings.getMaxLives()) {
                    button = new TextButton("3,750 PP", style);
                    button.setChecked(false);
                    button.addListener(new ChangeListener() {
                        public void changed (ChangeEvent event, Actor actor) {
                            // Checked again at click time because lives may have changed since the
                            // row was built; the list is rebuilt whether or not a purchase was
                            // offered.
                            if (GameSettings.getLivesLeft() < GameSettings.getMaxLives()) {
                                // incrementAmount is -1 here, as for every purchase except +1
                                // Maximum Lives.
                                tryPurchase("Refresh Life", 3750, -1);
                            }
                            changeScroller(2);
                        } 
                    });
                } else {
                    button = new TextButton("Full!", style);
                    button.setChecked(true);
                    button.setDisabled(true);
                }
                title.setColor(Assets.blue);
                item.add(title).colspan(2).padTop(-2).padBottom(8).row();
                // padLeft 25 + width 60 + padRight 55 = 140, so the button starts 140 units in,
                // the same column the accessory rows use.
                item.add(icon2).width(60).height(60).padRight(55).padLeft(25).padBottom(12);
                item.add(button).width(80).height(30).padBottom(7);
                table.add(item).width(260).height(110).row();

                item = new Table();
                item.align(Align.top);
                item.setBackground(new TextureRegionDrawable(Assets.storeItem));
                title = new Label("+1 Maximum Lives", lStyle);
                Image icon1 = new Image(Assets.addHeart);
                // Final local so the listener uses the count read when the row was built.
                final int extraLives = GameSettings.getExtraLives();
                // Two extra lives is the cap; from then on the row reads Max!.
                if (GameSettings.getExtraLives() < 2) {
                    // Price rises by 15,000 per extra life owned: 0 gives (0 * 15) + 15 = 15,
                    // shown as 15,000 PP; 1 gives 30,000 PP.
                    button = new TextButton(((extraLives*15) + 15) + ",000 PP", style);
                    button.setChecked(false);
                    button.addListener(new ClickListener() {
                        public void clicked (InputEvent event, float x, float y) {
                            // Same formula times 1000 as the label, e.g. extraLives 1 gives 30 *
                            // 1000 = 30000; this is the only purchase passing incrementAmount 1.
                            tryPurchase("+1 Maximum Lives", ((extraLives*15) + 15) * 1000, 1);
                            changeScroller(2);   
                        } 
                    });
                } else {
                    button = new TextButton("Max!", style);
                    button.setChecked(true);
                    button.setDisabled(true);
                }
                title.setColor(Assets.blue);
                item.add(title).colspan(2).padTop(-6).padBottom(12).row();
                item.add(icon1).width(60).height(60).padRight(55).padLeft(25).padBottom(12);
                item.add(button).width(80).height(30).padBottom(7);
                table.add(item).width(260).height(110).row();


                item = new Table();
                item.align(Align.top);
                item.setBackground(new TextureRegionDrawable(Assets.storeItem));
                title = new Label("Refresh All Lives", lStyle);
                Image icon3 = new Image(Assets.refreshHearts);
                // Same lives test as the single refresh, so both rows turn Full! together.
                if (GameSettings.getLivesLeft() < GameSettings.getMaxLives()) {
                    button = new TextButton("15,000 PP", style);
                    button.setChecked(false);
                    button.addListener(new ChangeListener() {
                        public void changed (ChangeEvent event, Actor actor) {
                            if (GameSettings.getLivesLeft() < GameSettings.getMaxLives()) {
                                tryPurchase("Refresh All Lives", 15000, -1);
                            }
                            changeScroller(2);
                        } 
                    });
                } else {
                    button = new TextButton("Full!", style);
                    button.setChecked(true);
                    button.setDisabled(true);
                }
                title.setColor(Assets.blue);
                item.add(title).colspan(2).padTop(-6).padBottom(5).row();
                // No left padding here: the wider 110 icon plus padRight 30 also gives 140.
                item.add(icon3).width(110).height(80).padRight(30).padBottom(12);
                item.add(button).width(80).height(30).padBottom(7);
                table.add(item).width(260).height(110).row();
                
                break;
                
            case 3:
                if (category != 3) {
                    pane.setScrollY(0);
                } 
                category = 3;
                pane.cancel();
                // This list also scrolls to the top on every rebuild, not only on a switch.
                pane.setScrollY(0);
                butCat.uncheckAll();
                curr.setChecked(true);
                table.clear();

                item = new Table();
                item.setBackground(new TextureRegionDrawable(Assets.storeItem));
                title = new Label("7,500 Polar Points", lStyle);
                icon2 = new Image(Assets.smallPurchase);
                // styleNoCheck, so the price button does not stay shown as checked after a press.
                button = new TextButton("$0.99", styleNoCheck);
                button.addListener(new ClickListener() {
                    public void clicked (InputEvent event, float x, float y) {
                        // Hands the product name and point count to parseInterface.buy with no
                        // confirmation dialog and no rebuild here; the header shows any new
                        // balance from GameSettings on the next frame.
                        myGame.parseInterface.buy("smallPurchase", 7500);
                    }
                });
                title.setColor(Assets.blue);
                item.add(title).colspan(2).padBottom(15).padTop(5).row();
                // padLeft 35 + 60 + padRight 55 = 150, so in this list the button column starts at
                // 150 rather than 140.
                item.add(icon2).width(60).height(60).padRight(55).padLeft(35).padBottom(30);
                item.add(button).width(80).height(30).padBottom(25);
                table.add(item).width(260).height(110).row();

                item = new Table();
                item.setBackground(new TextureRegionDrawable(Assets.storeItem));
                title = new Label("45,000 Polar Points", lStyle);
                icon2 = new Image(Assets.medPurchase);
                button = new TextButton("$4.99", styleNoCheck);
                button.addListener(new ClickListener() {
                    public void clicked (InputEvent event, float x, float y) {
                        myGame.parseInterface.buy("medPurchase", 45000);
                    }
                });
                title.setColor(Assets.blue);
                item.add(title).colspan(2).padTop(6).row();
                // 15 + 90 + 45 keeps the 150 sum with a wider icon.
                item.add(icon2).width(90).height(80).padRight(45).padLeft(15).padBottom(30);
                item.add(button).width(80).height(30).padBottom(25);
                table.add(item).width(260).height(110).row();

                item = new Table();
                item.setBackground(new TextureRegionDrawable(Assets.storeItem));
                title = new Label("125,000 Polar Points", lStyle);
                icon2 = new Image(Assets.largePurchase);
                button = new TextButton("$9.99", styleNoCheck);
                button.addListener(new ClickListener() {
                    public void clicked (InputEvent event, float x, float y) {
                        myGame.parseInterface.buy("largePurchase", 125000);
                    }
                });
                title.setColor(Assets.blue);
                item.add(title).colspan(2).padTop(6).row();
                // 20 + 100 + 30 = 150 again.
                item.add(icon2).width(100).height(80).padRight(30).padLeft(20).padBottom(30);
                item.add(button).width(80).height(30).padBottom(25);
                table.add(item).width(260).height(110).row();

                item = new Table();
                item.setBackground(new TextureRegionDrawable(Assets.storeItem));
                title = new Label("350,000 Polar Points", lStyle);
                icon2 = new Image(Assets.largerPurchase);
                button = new TextButton("$19.99", styleNoCheck);
                button.addListener(new ClickListener() {
                    public void clicked (InputEvent event, float x, float y) {
                        myGame.parseInterface.buy("largerPurchase", 350000);
                    }
                });
                title.setColor(Assets.blue);
                item.add(title).colspan(2).padTop(6).row();
                // 5 + 120 + 25 = 150 for the widest pack icon.
                item.add(icon2).width(120).height(80).padRight(25).padLeft(5).padBottom(30);
                item.add(button).width(80).height(30).padBottom(25);
                table.add(item).width(260).height(110).row();

                break;

            case 4:
                if (category != 4) {
                        pane.setScrollY(0);
                } 
                category = 4;
                pane.cancel();
                butCat.uncheckAll();
                misc.setChecked(true);
                table.clear();
                // Index of the equipped accessory: 0 for none, then 1 to 11 in the order of the
                // rows below, each row comparing against its own index.
                final int accessory = GameSettings.getAccessory();

                item = new Table();
                item.align(Align.top);
                item.setBackground(new TextureRegionDrawable(Assets.storeItem));
                title = new Label("None", lStyle);
                Image icon4 = new Image(Assets.topHat);
                // The None row is never sold, so it reads only Selected! or Select.
                if (accessory == 0) {
                    button = new TextButton("Selected!", style);
                    button.setChecked(true);
                    button.setDisabled(true);
                } else {
                    button = new TextButton("Select", style);
                    button.setChecked(false);
                    button.addListener(new ChangeListener() {
                        public void changed (ChangeEvent event, Actor actor) {
                            onAccessoryClick(0);
                        }
                    });
                }
                title.setColor(Assets.blue);
                item.add(title).colspan(2).padTop(-2).padBottom(26).row();
                // This row adds no image, so padLeft 140 moves the button to the column the other
                // rows reach with their icon and paddings.
                item.add(button).width(80).height(30).padBottom(7).padLeft(140);
                table.add(item).width(260).height(110).row();

                item = new Table();
                item.align(Align.top);
                item.setBackground(new TextureRegionDrawable(Assets.storeItem));
                title = new Label("Top Hat", lStyle);
                icon4 = new Image(Assets.topHat);
                // Ownership is looked up by the display name, the same string passed to
                // tryPurchase, so the two must match.
                if (!GameSettings.isAccessoryUnlocked("Top Hat")) {
                    button = new TextButton("3,500 PP", style);
                    button.setChecked(false);
                    button.addListener(new ChangeListener() {
                        public void changed (ChangeEvent event, Actor actor) {
                            tryPurchase("Top Hat", 3500, -1);
                            // Rebuilds the accessory list straight away, before the dialog is
                            // answered; a confirmed sale rebuilds it again through tryPurchase.
                            changeScroller(4);
                        } 
                    });
                } else if (accessory == 1) {
                    button = new TextButton("Selected!", style);
                    button.setChecked(true);
                    button.setDisabled(true);
                } else {
                    button = new TextButton("Select", style);
                    button.setChecked(false);
                    button.addListener(new ChangeListener() {
                        public void changed (ChangeEvent event, Actor actor) {
                            onAccessoryClick(1);
                        }
                    });
                }
                title.setColor(Assets.blue);
                item.add(title).colspan(2).padTop(-6).padBottom(19).row();
                // 27 + 63 + 50 = 140; each accessory row sets its own paddings so icons of
                // different widths keep the button at x 140.
                item.add(icon4).width(63).height(45).padRight(50).padLeft(27).padBottom(12);
                item.add(button).width(80).height(30).padBottom(7);
                table.add(item).width(260).height(110).row();

                item = new Table();
                item.align(Align.top);
                item.setBackground(new TextureRegionDrawable(Assets.storeItem));
                title = new Label("Party Hat", lStyle);
                icon1 = new Image(Assets.happyNewYear);
                if (!GameSettings.isAccessoryUnlocked("Party Hat")) {
                    button = new TextButton("3,500 PP", style);
                    button.setChecked(false);
                    button.addListener(new ChangeListener() {
                        public void changed (ChangeEvent event, Actor actor) {
                            tryPurchase("Party Hat", 3500, -1);
                            changeScroller(4);
                        } 
                    });
                } else if (accessory == 2) {
                    button = new TextButton("Selected!", style);
                    button.setChecked(true);
                    button.setDisabled(true);
                } else {
                    button = new TextButton("Select", style);
                    button.setChecked(false);
                    button.addListener(new ChangeListener() {
                        public void changed (ChangeEvent event, Actor actor) {
                            onAccessoryClick(2);
                        }
                    });
                }
                title.setColor(Assets.blue);
                item.add(title).colspan(2).padTop(-6).padBottom(17).row();
                // 41 + 35 + 64 = 140 here too; this row sets no bottom padding on the icon or
                // button.
                item.add(icon1).width(35).height(50).padRight(64).padLeft(41);
                item.add(button).width(80).height(30);
                table.add(item).width(260).height(110).row();

                item = new Table();
                item.align(Align.top);
                item.setBackground(new TextureRegionDrawable(Assets.storeItem));
                title = new Label("Baker Hat", lStyle);
                Image icon5 = new Image(Assets.baker);
                if (!GameSettings.isAccessoryUnlocked("Baker Hat")) {
                    // The Baker Hat and Santa Hat share the 5,000 price tier.
                    button = new TextButton("5,000 PP", style);
                    button.setChecked(false);
                    button.addListener(new ChangeListener() {
                        public void changed (ChangeEvent event, Actor actor) {
                            tryPurchase("Baker Hat", 5000, -1);
                            changeScroller(4);
                        } 
                    });
                } else if (accessory == 3) {
                    button = new TextButton("Selected!", style);
                    button.setChecked(true);
                    button.setDisabled(true);
                } else {
                    button = new TextButton("Select", style);
                    button.setChecked(false);
                    button.addListener(new ChangeListener() {
                        public void changed (ChangeEvent event, Actor actor) {
                            onAccessoryClick(3);
                        }
                    });
                }
                title.setColor(Assets.blue);
                item.add(title).colspan(2).padTop(-6).padBottom(24).row();
                item.add(icon5).width(60).height(31).padRight(52).padLeft(28).padBottom(12);
                item.add(button).width(80).height(30).padBottom(7);
                table.add(item).width(260).height(110).row();

                item = new Table();
                item.align(Align.top);
                item.setBackground(new TextureRegionDrawable(Assets.storeItem));
                title = new Label("Santa Hat", lStyle);
                Image icon6 = new Image(Assets.santa);
                if (!GameSettings.isAccessoryUnlocked("Santa Hat")) {
                    button = new TextButton("5,000 PP", style);
                    button.setChecked(false);
                    button.addListener(new ChangeListener() {
                        public void changed (ChangeEvent event, Actor actor) {
                            tryPurchase("Santa Hat", 5000, -1);
                            changeScroller(4);
                        } 
                    });
                } else if (accessory == 4) {
                    button = new TextButton("Selected!", style);
                    button.setChecked(true);
                    button.setDisabled(true);
                } else {
                    button = new TextButton("Select", style);
                    button.setChecked(false);
                    button.addListener(new ChangeListener() {
                        public void changed (ChangeEvent event, Actor actor) {
                            onAccessoryClick(4);
                        }
                    });
                }
                title.setColor(Assets.blue);
                item.add(title).colspan(2).padTop(-6).padBottom(19).row();
                item.add(icon6).width(70).height(46).padRight(47).padLeft(23).padBottom(12);
                item.add(button).width(80).height(30).padBottom(7);
                table.add(item).width(260).height(110).row();

                item = new Table();
                item.align(Align.top);
                item.setBackground(new TextureRegionDrawable(Assets.storeItem));
                title = new Label("Sombrero", lStyle);
                Image icon7 = new Image(Assets.sombrero);
                if (!GameSettings.isAccessoryUnlocked("Sombrero")) {
                    // Sombrero and Cowboy Hat share the 10,000 tier.
                    button = new TextButton("10,000 PP", style);
                    button.setChecked(false);
                    button.addListener(new ChangeListener() {
                        public void changed (ChangeEvent event, Actor actor) {
                            tryPurchase("Sombrero", 10000, -1);
                            changeScroller(4);
                        } 
                    });
                } else if (accessory == 5) {
                    button = new TextButton("Selected!", style);
                    button.setChecked(true);
                    button.setDisabled(true);
                } else {
                    button = new TextButton("Select", style);
                    button.setChecked(false);
                    button.addListener(new ChangeListener() {
                        public void changed (ChangeEvent event, Actor actor) {
                            onAccessoryClick(5);
                        }
                    });
                }
                title.setColor(Assets.blue);
                item.add(title).colspan(2).padTop(-6).padBottom(19).row();
                // The widest hat icon, 100, still sums to 8 + 100 + 32 = 140.
                item.add(icon7).width(100).height(47).padRight(32).padLeft(8).padBottom(12);
                item.add(button).width(80).height(30).padBottom(7);
                table.add(item).width(260).height(110).row();

                item = new Table();
                item.align(Align.top);
                item.setBackground(new TextureRegionDrawable(Assets.storeItem));
                title = new Label("Cowboy Hat", lStyle);
                Image icon8 = new Image(Assets.cowboy);
                if (!GameSettings.isAccessoryUnlocked("Cowboy Hat")) {
                    button = new TextButton("10,000 PP", style);
                    button.setChecked(false);
                    button.addListener(new ChangeListener() {
                        public void changed (ChangeEvent event, Actor actor) {
                            tryPurchase("Cowboy Hat", 10000, -1);
                            changeScroller(4);
                        } 
                    });
                } else if (accessory == 6) {
                    button = new TextButton("Selected!", style);
                    button.setChecked(true);
                    button.setDisabled(true);
                } else {
                    button = new TextButton("Select", style);
                    button.setChecked(false);
                    button.addListener(new ChangeListener() {
                        public void changed (ChangeEvent event, Actor actor) {
                            onAccessoryClick(6);
                        }
                    });
                }
                title.setColor(Assets.blue);
                item.add(title).colspan(2).padTop(-6).padBottom(20).row();
                item.add(icon8).width(61).height(44).padRight(51).padLeft(28).padBottom(12);
                item.add(button).width(80).height(30).padBottom(7);
                table.add(item).width(260).height(110).row();

                item = new Table();
                item.align(Align.top);
                item.setBackground(new TextureRegionDrawable(Assets.storeItem));
                title = new Label("Shades", lStyle);
                Image icon9 = new Image(Assets.shades);
                if (!GameSettings.isAccessoryUnlocked("Shades")) {
                    // Shades and Mustache share the 12,500 tier.
                    button = new TextButton("12,500 PP", style);
                    button.setChecked(false);
                    button.addListener(new ChangeListener() {
                        public void changed (ChangeEvent event, Actor actor) {
                            tryPurchase("Shades", 12500, -1);
                            changeScroller(4);
                        } 
                    });
                } else if (accessory == 7) {
                    button = new TextButton("Selected!", style);
                    button.setChecked(true);
                    button.setDisabled(true);
                } else {
                    button = new TextButton("Select", style);
                    button.setChecked(false);
                    button.addListener(new ChangeListener() {
                        public void changed (ChangeEvent event, Actor actor) {
                            onAccessoryClick(7);
                        }
                    });
                }
                title.setColor(Assets.blue);
                item.add(title).colspan(2).padTop(-6).padBottom(31).row();
                // Thin icons get a larger title padBottom, 31 here, so the icon sits lower in the
                // 110-high cell.
                item.add(icon9).width(50).height(18).padRight(57).padLeft(33).padBottom(12);
                item.add(button).width(80).height(30).padBottom(7);
                table.add(item).width(260).height(110).row();

                item = new Table();
                item.align(Align.top);
                item.setBackground(new TextureRegionDrawable(Assets.storeItem));
                title = new Label("Mustache", lStyle);
                Image icon10 = new Image(Assets.mustache);
                if (!GameSettings.isAccessoryUnlocked("Mustache")) {
                    button = new TextButton("12,500 PP", style);
                    button.setChecked(false);
                    button.addListener(new ChangeListener() {
                        public void changed (ChangeEvent event, Actor actor) {
                            tryPurchase("Mustache", 12500, -1);
                            changeScroller(4);
                        } 
                    });
                } else if (accessory == 8) {
                    button = new TextButton("Selected!", style);
                    button.setChecked(true);
                    button.setDisabled(true);
                } else {
                    button = new TextButton("Select", style);
                    button.setChecked(false);
                    button.addListener(new ChangeListener() {
                        public void changed (ChangeEvent event, Actor actor) {
                            onAccessoryClick(8);
                        }
                    });
                }
                title.setColor(Assets.blue);
                item.add(title).colspan(2).padTop(-6).padBottom(32).row();
                item.add(icon10).width(50).height(16).padRight(57).padLeft(33).padBottom(12);
                item.add(button).width(80).height(30).padBottom(7);
                table.add(item).width(260).height(110).row();

                item = new Table();
                item.align(Align.top);
                item.setBackground(new TextureRegionDrawable(Assets.storeItem));
                title = new Label("Headphones", lStyle);
                Image icon11 = new Image(Assets.beats);
                if (!GameSettings.isAccessoryUnlocked("Headphones")) {
                    // Headphones, Baseball Hat and Pirate Hat share the 15,000 top tier.
                    button = new TextButton("15,000 PP", style);
                    button.setChecked(false);
                    button.addListener(new ChangeListener() {
                        public void changed (ChangeEvent event, Actor actor) {
                            tryPurchase("Headphones", 15000, -1);
                            changeScroller(4);
                        } 
                    });
                } else if (accessory == 9) {
                    button = new TextButton("Selected!", style);
                    button.setChecked(true);
                    button.setDisabled(true);
                } else {
                    button = new TextButton("Select", style);
                    button.setChecked(false);
                    button.addListener(new ChangeListener() {
                        public void changed (ChangeEvent event, Actor actor) {
                            onAccessoryClick(9);
                        }
                    });
                }
                title.setColor(Assets.blue);
                item.add(title).colspan(2).padTop(-6).padBottom(17).row();
                item.add(icon11).width(57).height(49).padRight(53).padLeft(30).padBottom(12);
                item.add(button).width(80).height(30).padBottom(7);
                table.add(item).width(260).height(110).row();

                item = new Table();
                item.align(Align.top);
                item.setBackground(new TextureRegionDrawable(Assets.storeItem));
                title = new Label("Baseball Hat", lStyle);
                Image icon12 = new Image(Assets.flatBill);
                if (!GameSettings.isAccessoryUnlocked("Baseball Hat")) {
                    button = new TextButton("15,000 PP", style);
                    button.setChecked(false);
                    button.addListener(new ChangeListener() {
                        public void changed (ChangeEvent event, Actor actor) {
                            tryPurchase("Baseball Hat", 15000, -1);
                            changeScroller(4);
                        } 
                    });
                } else if (accessory == 10) {
                    button = new TextButton("Selected!", style);
                    button.setChecked(true);
                    button.setDisabled(true);
                } else {
                    button = new TextButton("Select", style);
                    button.setChecked(false);
                    button.addListener(new ChangeListener() {
                        public void changed (ChangeEvent event, Actor actor) {
                            onAccessoryClick(10);
                        }
                    });
                }
                title.setColor(Assets.blue);
                item.add(title).colspan(2).padTop(-6).padBottom(25).row();
                item.add(icon12).width(50).height(32).padRight(57).padLeft(33).padBottom(12);
                item.add(button).width(80).height(30).padBottom(7);
                table.add(item).width(260).height(110).row();

                item = new Table();
                item.align(Align.top);
                item.setBackground(new TextureRegionDrawable(Assets.storeItem));
                title = new Label("Pirate Hat", lStyle);
                Image icon13 = new Image(Assets.pirate);
                if (!GameSettings.isAccessoryUnlocked("Pirate Hat")) {
                    button = new TextButton("15,000 PP", style);
                    button.setChecked(false);
                    button.addListener(new ChangeListener() {
                        public void changed (ChangeEvent event, Actor actor) {
                            tryPurchase("Pirate Hat", 15000, -1);
                            changeScroller(4);
                        } 
                    });
                } else if (accessory == 11) {
                    button = new TextButton("Selected!", style);
                    button.setChecked(true);
                    button.setDisabled(true);
                } else {
                    button = new TextButton("Select", style);
                    button.setChecked(false);
                    button.addListener(new ChangeListener() {
                        public void changed (ChangeEvent event, Actor actor) {
                            onAccessoryClick(11);
                        }
                    });
                }
                title.setColor(Assets.blue);
                item.add(title).colspan(2).padTop(-6).padBottom(23).row();
                // 13 + 90 + 37 = 140 for the last row.
                item.add(icon13).width(90).height(36).padRight(37).padLeft(13).padBottom(12);
                item.add(button).width(80).height(30).padBottom(7);
                table.add(item).width(260).height(110).row();

                break;

            // Any other value leaves the table, the sidebar and category unchanged.
            default:
                break;
        }
    }

    /**
     * Makes the named character active: stores it in GameSettings first, calls
     * Assets.setActivePeng after that, then rebuilds the character list so Selected! moves to that
     * row. The name must match the one the rows compare against.
     */
    public static void onClick(String character) {
        GameSettings.setActivePeng(character);
        Assets.setActivePeng();
        changeScroller(1);
    }

    /**
     * Equips accessory index 0 to 11 (0 removes it): stores it in GameSettings, calls
     * Assets.setAccessory, then rebuilds list 4 so the Selected! marker moves.
     */
    public static void onAccessoryClick(int selected) {
        GameSettings.setAccessory(selected);
        Assets.setAccessory();
        changeScroller(4);
    }
    
    /**
     * Shows a confirmation dialog when the balance covers amount and a not-enough dialog
     * otherwise; it does not charge by itself. purchase and incrementAmount are passed unchanged
     * to parseInterface.makePurchase, whose boolean result picks between redrawing the list and an
     * error dialog. A balance exactly equal to the price counts as enough, e.g. 7500 points for
     * Peni at 7500.
     */
    public static void tryPurchase(final String purchase, final int amount, final int incrementAmount) {
        if (GameSettings.getCurrency() >= amount) {
            // result stays empty because Yes and No are added straight to the button table rather
            // than through button(); Dialog does not close on their clicks, so each listener calls
            // hide itself.
            dialog = new Dialog ("Confirm Purchase", uiskin) {
                protected void result (Object object) {
                }
            };
            TextButton yesButton = new TextButton("Yes", uiskin);
            yesButton.addListener(new ClickListener() {
                public void clicked (InputEvent event, float x, float y) {
                    // The balance was checked when the dialog opened; makePurchase decides at
                    // click time and reports whether the sale went through.
                    if (myGame.parseInterface.makePurchase(amount, purchase, incrementAmount)) {
                        // Redraws whichever category is showing so the bought item changes to
                        // Select or its new state.
                        changeScroller(category);
                        // hide with a null action removes the dialog at once, with no fade.
                        dialog.hide(null);
                    } else {
                        // On failure the confirmation dialog stays open behind this one, so Yes
                        // can be pressed again.
                        Dialog oopsDialog = new Dialog ("Oops!", uiskin) {
                            {
                                // Added through button(), so Dialog's own change handling closes
                                // this one without a listener.
                                button("Okay");
                            }
                        };
                        Label message = new Label("Something went wrong. Please try again.", uiskin);
                        // Wrapping needs a set width, which the 260-wide cell gives, so the
                        // message breaks into lines.
                        message.setWrap(true);
                        message.setAlignment(Align.center);
                        oopsDialog.getContentTable().add(message).width(260).row();
                        oopsDialog.setColor(Assets.blue);
                        oopsDialog.show(stage);
                    }
                }
            });
            // Yes and No sit side by side at 80 by 35 each.
            dialog.getButtonTable().add(yesButton).width(80).height(35);
            TextButton noButton = new TextButton("No", uiskin);
            noButton.addListener(new ClickListener() {
                public void clicked (InputEvent event, float x, float y) {
                    dialog.hide(null);
                }
            });
            dialog.getButtonTable().add(noButton).width(80).height(35);
            // Built from the purchase name and raw amount, so 7500 shows without the thousands
            // separator used on the buttons.
            Label label = new Label("Purchase " + purchase + " for " + amount + " Polar Points?", uiskin);
            label.setWrap(true);
            label.setAlignment(Align.center);
            dialog.setColor(Assets.blue);
            dialog.setWidth(260);
            dialog.getContentTable().setWidth(240);
            dialog.setHeight(175);
            dialog.setPosition(30, 180);
            dialog.getButtonTable().padBottom(6);
            // Label cell 240 wide, inside the 260 dialog, so the wrapped text has a margin.
            dialog.getContentTable().add(label).width(240).row();
            // Dialogs are modal by default, so the list and sidebar take no touches while this is
            // open.
            dialog.show(stage);
        } else {
            // Opened when the balance is below amount, e.g. 7000 points against 7500.
            dialog = new Dialog ("Oh no!", uiskin) {
            };
            TextButton goBackButton = new TextButton("Go Back", uiskin);
            goBackButton.addListener(new ClickListener() {
                public void clicked (InputEvent event, float x, float y) {
                    dialog.hide(null);
                }
            });
            dialog.getButtonTable().add(goBackButton).width(80).height(35);
            TextButton getMoreButton = new TextButton("Get More", uiskin);
            getMoreButton.addListener(new ClickListener() {
                public void clicked (InputEvent event, float x, float y) {
                    // changeScroller(3) also checks the flake icon in the sidebar before the
                    // dialog closes.
                    changeScroller(3);
                    dialog.hide(null);
                }
            });
            dialog.getButtonTable().add(getMoreButton).width(80).height(35);
            Label label = new Label("Not enough Polar Points!", uiskin);
            label.setWrap(true);
            label.setAlignment(Align.center);
            dialog.setWidth(260);
            dialog.getContentTable().setWidth(240);
            dialog.setHeight(175);
            dialog.setPosition(30, 180);
            dialog.getButtonTable().padBottom(6);
            dialog.getContentTable().add(label).width(240).row();
            dialog.setColor(Assets.blue);
            // Uses the same modal dialog as the confirmation, so only Go Back or Get More can
            // dismiss it.
            dialog.show(stage);
        }
    }
}
