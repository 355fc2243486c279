/*
 * Mutable 2D float vector. Each m_Vector2D_new variant sets zero, explicit values or a copy, then
 * returns this. p_sub and p_sub2 modify this vector in place. p_distance works on a copy, so
 * neither operand changes.
 */
package com.selratec.safeport;

class c_Vector2D {
    float m_x = 0.0f;
    float m_y = 0.0f;

    c_Vector2D() {
    }

    public final c_Vector2D m_Vector2D_new() {
        this.m_x = 0.0f;
        this.m_y = 0.0f;
        return this;
    }

    public final c_Vector2D m_Vector2D_new2(float x, float y) {
        this.m_x = x;
        this.m_y = y;
        return this;
    }

    public final c_Vector2D m_Vector2D_new3(c_Vector2D v) {
        this.m_x = v.m_x;
        this.m_y = v.m_y;
        return this;
    }

    public final int p_sub(float f) {
        this.m_x -= f;
        this.m_y -= f;
        return 0;
    }

    public final int p_sub2(c_Vector2D v) {
        this.m_x -= v.m_x;
        this.m_y -= v.m_y;
        return 0;
    }

    /**
     * Truncates toward zero, so p_distance is whole-numbered too. A 3,4 vector gives 5 and a 1,1
     * vector gives 1. p_distance2 keeps the fraction.
     */
    public final int p_length() {
        return (int) ((float) Math.sqrt((this.m_x * this.m_x) + (this.m_y * this.m_y)));
    }

    public final float p_distance(c_Vector2D v2) {
        c_Vector2D diff = new c_Vector2D().m_Vector2D_new3(this);
        diff.p_sub2(v2);
        return diff.p_length();
    }

    public final float p_distance2(c_Vector2D v2) {
        float vx = v2.m_x - this.m_x;
        float vy = v2.m_y - this.m_y;
        return (float) Math.sqrt((vx * vx) + (vy * vy));
    }
}
