/*
 * Title screen. It fades in a waving title and credits, then pulses a tap prompt. After a tap it
 * optionally asks whether to resume a save, and hands over to a c_GameScreen behind closing
 * clouds. m_state drives p_OnUpdate: 0 is the fade-in, 1 pulses the prompt, 3 handles the tap and
 * save prompt, and 2 runs the transition. p_OnRender reads the alpha fields set by the update,
 * then draws the clouds and a HUD mock whose bars slide in during state 2.
 */
package com.selratec.safeport;

class c_TitleScreen extends c_IGScreen {
    int m_state;
    float m_titleAlpha;
    float m_angle;
    float m_prgAlpha;
    float m_musAlpha;
    float m_tapAlpha;
    /**
     * Pulse direction of the tap prompt, +1 or -1.
     */
    float m_dir;
    c_GameScreen m_gs;
    /**
     * Vertical offsets of the HUD bars. They start off-screen (-62 and 400) and ease to 0 in state
     * 2.
     */
    float m_UITop;
    float m_UIBottom;
    int m_waveTimer;
    /**
     * 1 when the player chose to resume. It is passed to the c_GameScreen constructor.
     */
    int m_resumeGame;
    c_MessageBox m_mb;

    c_TitleScreen() {
        super();
        this.m_state = 0;
        this.m_titleAlpha = 0.0f;
        this.m_angle = 0.0f;
        this.m_prgAlpha = 0.0f;
        this.m_musAlpha = 0.0f;
        this.m_tapAlpha = 0.0f;
        this.m_dir = 0.0f;
        this.m_gs = null;
        this.m_UITop = 0.0f;
        this.m_UIBottom = 0.0f;
        this.m_waveTimer = 0;
        this.m_resumeGame = 0;
        this.m_mb = null;
    }

    public final c_TitleScreen m_TitleScreen_new() {
        super.m_IGScreen_new();
        this.m_titleAlpha = 0.0f;
        this.m_angle = 0.0f;
        this.m_prgAlpha = 0.0f;
        this.m_musAlpha = 0.0f;
        this.m_tapAlpha = 0.0f;
        this.m_dir = -1.0f;
        this.m_gs = null;
        this.m_UITop = -62.0f;
        this.m_UIBottom = 400.0f;
        this.m_state = 0;
        this.m_waveTimer = bb_app.g_Millisecs();
        return this;
    }

    @Override
    public final int p_OnLoad() {
        this.m_loaded = true;
        return 0;
    }

    /**
     * At offset 0 the top bar covers y 0 to 62 and the bottom bar starts at y 702, across a
     * 480-wide layout. The "1" is drawn three times, one unit apart horizontally, to thicken it.
     */
    public final int p_drawUI() {
        c_IGGraph.m_setColor(0, 0, 0);
        c_IGGraph.m_drawRect(0.0f, this.m_UIBottom + 702.0f, 480.0f, 400.0f);
        c_IGGraph.m_drawRect(0.0f, this.m_UITop, 480.0f, 62.0f);
        c_IGGraph.m_setColor(255, 255, 255);
        for (int i = 0; i <= 2; i++) {
            c_Resources.m_atlas.p_drawImage("LIFE.PNG", (i * 40) + 10, this.m_UITop + 12.0f);
        }
        c_Resources.m_atlas.p_drawImage("PAUSE.PNG", 427.0f, this.m_UITop + 16.0f);
        c_IGGraph.m_setFont(c_Resources.m_font);
        // The font width is scaled by m_XScale so the "1" is centred within the 480-unit width.
        int textWidth = (int) (c_IGGraph.m_curFont.p_textWidth("1") * c_IGGraph.m_XScale);
        float pos = (480 - textWidth) / 2.0f;
        c_IGGraph.m_drawText("1", pos - 1.0f, this.m_UITop + 2.0f);
        c_IGGraph.m_drawText("1", pos, this.m_UITop + 2.0f);
        c_IGGraph.m_drawText("1", pos + 1.0f, this.m_UITop + 2.0f);
        if (bb_.g_NOADS != 0) {
            float textY = (702.0f + this.m_UIBottom) - 2.0f;
            c_IGGraph.m_drawText("Moves:0", 5.0f, textY);
            c_IGGraph.m_drawText("Best :0", 475 - c_IGGraph.m_textWidth("Best :0"), textY);
        }
        return 0;
    }

    @Override
    public final int p_OnRender() {
        c_IGGraph.m_setColor(79, 129, 199);
        c_IGGraph.m_drawRect(-2.0f, -2.0f, 484.0f, 804.0f);
        c_IGGraph.m_setColor(255, 255, 255);
        c_IGGraph.m_setAlpha(this.m_titleAlpha);
        // The title image is drawn as 64 strips, each 5 rows tall, covering source rows 0 to 315.
        // Each strip is shifted by cos(angle + i*5 degrees) * 2.5, which gives a ripple with x
        // between 82.5 and 87.5. D2R converts degrees to radians.
        for (int i = 0; i <= 63; i++) {
            c_IGGraph.m_drawImageArea(c_Resources.m_imgTitle, (int) (85.0f + (((float) Math.cos((this.m_angle + (i * 5)) * bb_std_lang.D2R)) * 2.5f)), (i * 5) + 36, 0, (i * 5) + 0, 329, 5, 0);
        }
        // Credits and the prompt appear only once the title is fully opaque, each group under its
        // own alpha. This reads message slots 111 to 113, so texts must already be loaded.
        if (this.m_titleAlpha >= 1.0f) {
            c_IGGraph.m_setFont(c_Resources.m_font);
            c_IGGraph.m_setAlpha(this.m_prgAlpha);
            c_IGGraph.m_centerText(c_Texts.m_messages[111], 392.0f);
            c_IGGraph.m_centerText("Alex Example", 452.0f);
            c_IGGraph.m_centerText("Alex Example", 453.0f);
            c_IGGraph.m_setColor(240, 184, 77);
            c_IGGraph.m_drawRect(10.0f, 420.0f, 135.0f, 7.0f);
            c_IGGraph.m_drawRect(334.0f, 420.0f, 135.0f, 7.0f);
            c_IGGraph.m_setColor(255, 255, 255);
            c_IGGraph.m_setAlpha(this.m_musAlpha);
            c_IGGraph.m_centerText(c_Texts.m_messages[112], 532.0f);
            c_IGGraph.m_centerText("Sam Sample", 592.0f);
            c_IGGraph.m_centerText("Sam Sample", 593.0f);
            c_IGGraph.m_setColor(240, 184, 77);
            c_IGGraph.m_drawRect(10.0f, 560.0f, 55.0f, 7.0f);
            c_IGGraph.m_drawRect(414.0f, 560.0f, 55.0f, 7.0f);
            c_IGGraph.m_setColor(255, 255, 255);
            c_IGGraph.m_setAlpha(this.m_tapAlpha);
            c_IGGraph.m_centerText(c_Texts.m_messages[113], 710.0f);
            c_IGGraph.m_centerText(c_Texts.m_messages[113], 711.0f);
        }
        // Alpha is reset so the clouds and HUD draw opaque.
        c_IGGraph.m_setAlpha(1.0f);
        if (this.m_state == 2 && this.m_gs != null) {
        }
        c_Clouds.m_draw();
        p_drawUI();
        return 0;
    }

    @Override
    public final int p_OnUpdate() {
        // The wave angle steps 10 degrees at most once per 50 ms, independent of how often updates
        // run.
        if (bb_app.g_Millisecs() - this.m_waveTimer > 50) {
            this.m_angle += 10.0f;
            this.m_waveTimer = bb_app.g_Millisecs();
        }
        if (this.m_state == 0) {
            // Each fade closes a fixed share of the remaining gap per update, 15% for the title
            // and 20% for the others. For example, the title goes 0, 0.15, 0.2775 and then snaps
            // to 1 past 0.99. The fades run one after another: title, programming credit, music
            // credit, then the prompt, followed by state 1.
            if (this.m_titleAlpha < 0.99f) {
                this.m_titleAlpha += (1.0f - this.m_titleAlpha) * 0.15f;
            } else {
                this.m_titleAlpha = 1.0f;
                if (this.m_prgAlpha < 0.99f) {
                    this.m_prgAlpha += (1.0f - this.m_prgAlpha) * 0.2f;
                } else {
                    this.m_prgAlpha = 1.0f;
                    if (this.m_musAlpha < 0.99f) {
                        this.m_musAlpha += (1.0f - this.m_musAlpha) * 0.2f;
                    } else {
                        this.m_musAlpha = 1.0f;
                        if (this.m_tapAlpha < 0.99f) {
                            this.m_tapAlpha += (1.0f - this.m_tapAlpha) * 0.2f;
                        } else {
                            this.m_tapAlpha = 1.0f;
                            this.m_state = 1;
                        }
                    }
                }
            }
        } else if (this.m_state == 1) {
            // m_dir starts at -1, so the prompt dims by 0.05 per update and reverses when it
            // reaches either bound. That is about 20 updates each way.
            this.m_tapAlpha += this.m_dir * 0.05f;
            if (this.m_tapAlpha >= 1.0f || this.m_tapAlpha <= 0.0f) {
                this.m_dir *= -1.0f;
            }
        } else if (this.m_state == 2) {
            // The HUD offsets close 25% of their gap per update. Once c_Clouds reports the screen
            // covered, the game screen is created once, reused after that, and cross-faded in over
            // 1000.
            c_Clouds.m_update();
            this.m_UITop += (0.0f - this.m_UITop) * 0.25f;
            this.m_UIBottom += (0.0f - this.m_UIBottom) * 0.25f;
            if (c_Clouds.m_covered() != 0) {
                if (this.m_gs == null) {
                    this.m_gs = new c_GameScreen().m_GameScreen_new(this.m_resumeGame);
                }
                this.m_gs.m_state = c_GameScreen.VS_START;
                this.m_gs.m_levelAdvanced = 1;
                c_ScreenManager.m_crossFade(this.m_gs, 1000.0f);
            }
        } else if (this.m_state == 3) {
            // With a save, the first pass pushes a message box using slots 127 and 128. On the
            // next update that runs here, m_retVal 1 resumes and 0 starts fresh. Any other value
            // keeps the previous m_resumeGame.
            if (c_Player.m_hasSave() != 0) {
                if (this.m_mb == null) {
                    this.m_mb = new c_MessageBox().m_MessageBox_new(c_Texts.m_messages[127], c_Texts.m_messages[128], this);
                    c_ScreenManager.m_setScreen(this.m_mb, true);
                } else {
                    if (this.m_mb.m_retVal == 1) {
                        this.m_resumeGame = 1;
                    }
                    if (this.m_mb.m_retVal == 0) {
                        this.m_resumeGame = 0;
                    }
                    c_Clouds.m_setup();
                    c_IGAudio.m_loadMusic("music/childhood", 1, 0);
                    this.m_state = 2;
                }
            } else {
                c_Clouds.m_setup();
                c_IGAudio.m_loadMusic("music/childhood", 1, 0);
                this.m_state = 2;
                this.m_resumeGame = 0;
            }
        }
        // Tap or key 32, in any state except 2, jumps to state 3 and skips any unfinished fades.
        // State 3 is handled on the following update.
        if ((bb_input.g_MouseHit(0) != 0 || bb_input.g_KeyHit(32) != 0) && this.m_state != 2) {
            this.m_state = 3;
        }
        return 0;
    }

    @Override
    public final int p_OnBack() {
        bb_app.g_EndApp();
        return 0;
    }
}
