/*
 * Turns raw touch input into swipe directions and a tap flag. p_update runs each frame: it records
 * the start point on press and the end point on release, then classifies the movement. p_slide
 * reports the stored direction once. The constructor helper calls p_reset so both vectors exist
 * before the first update.
 */
package com.selratec.safeport;

class c_TouchManager {
    c_Vector2D m__touchStart;
    c_Vector2D m__touchEnd;
    int m__state;
    /**
     * Set to 1 when a release lands within 2 units of its start. Only p_reset clears it.
     */
    int m__doubleTap;
    /**
     * 1 while a second finger is down. Cleared on any frame the first finger is up.
     */
    int m__doubleFlag;
    int m__slideDir;

    c_TouchManager() {
        this.m__touchStart = null;
        this.m__touchEnd = null;
        this.m__state = c_TouchState.m_UP;
        this.m__doubleTap = 0;
        this.m__doubleFlag = 0;
        this.m__slideDir = c_Direction.m_NONE;
    }

    public final int p_reset() {
        this.m__touchStart = new c_Vector2D().m_Vector2D_new();
        this.m__touchEnd = new c_Vector2D().m_Vector2D_new();
        this.m__state = c_TouchState.m_UP;
        this.m__doubleTap = 0;
        this.m__doubleFlag = 0;
        this.m__slideDir = c_Direction.m_NONE;
        return 0;
    }

    public final c_TouchManager m_TouchManager_new() {
        p_reset();
        return this;
    }

    public final int p_update() {
        if (bb_input.g_TouchDown(0) != 0) {
            if (this.m__state == c_TouchState.m_UP) {
                this.m__state = c_TouchState.m_DOWN;
                // The start point is taken only on the up-to-down transition, so it stays fixed
                // while held. Coordinates are in the virtual resolution.
                this.m__touchStart = new c_Vector2D().m_Vector2D_new2(bb_autofit.g_VTouchX(0, true), bb_autofit.g_VTouchY(0, true));
            }
            if (bb_input.g_TouchDown(1) != 0) {
                this.m__doubleFlag = 1;
            }
        } else {
            if (this.m__state == c_TouchState.m_DOWN) {
                this.m__touchEnd = new c_Vector2D().m_Vector2D_new2(bb_autofit.g_VTouchX(0, true), bb_autofit.g_VTouchY(0, true));
                float xDiff = this.m__touchEnd.m_x - this.m__touchStart.m_x;
                float yDiff = this.m__touchEnd.m_y - this.m__touchStart.m_y;
                // Movement counts only if it is at least 1% of the virtual screen on the dominant
                // axis. Horizontal wins only when strictly larger, and a tie gives NONE. For
                // example, xDiff 30 on a 480 width gives 0.0625, so RIGHT. yDiff -50 against xDiff
                // 10 on an 800 height gives UP.
                float percX = bb_math.g_Abs2(xDiff) / bb_autofit.g_VDeviceWidth();
                float percY = bb_math.g_Abs2(yDiff) / bb_autofit.g_VDeviceHeight();
                if (bb_math.g_Abs2(xDiff) > bb_math.g_Abs2(yDiff) && percX >= 0.01f) {
                    if (xDiff > 0.0f) {
                        this.m__slideDir = c_Direction.m_RIGHT;
                    } else {
                        this.m__slideDir = c_Direction.m_LEFT;
                    }
                } else if (bb_math.g_Abs2(yDiff) <= bb_math.g_Abs2(xDiff) || percY < 0.01f) {
                    this.m__slideDir = c_Direction.m_NONE;
                } else if (yDiff > 0.0f) {
                    this.m__slideDir = c_Direction.m_DOWN;
                } else {
                    this.m__slideDir = c_Direction.m_UP;
                }
                if (this.m__touchStart.p_distance2(this.m__touchEnd) < 2.0f) {
                    this.m__doubleTap = 1;
                }
            }
            // Reset on every frame the first finger is up, not only on release.
            this.m__doubleFlag = 0;
            this.m__state = c_TouchState.m_UP;
        }
        return 0;
    }

    public final int p_slide() {
        int retVal;
        // While the finger is down this returns NONE and keeps the stored direction. Afterwards it
        // returns the direction and clears it, so each swipe is reported once.
        if (this.m__state == c_TouchState.m_DOWN) {
            retVal = c_Direction.m_NONE;
        } else {
            retVal = this.m__slideDir;
            this.m__slideDir = c_Direction.m_NONE;
        }
        return retVal;
    }
}
