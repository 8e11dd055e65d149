/*
 * Carries the display values of one detail row plus its test-mode tag, built through the nested
 * b_2 builder. The builder is created with m or directly with a test-mode value, its setters are
 * chained in any order, and f copies every builder field into a new item. The constructor spreads
 * those values over this class's own final fields and the fields b, c_4, d and e inherited from
 * a$f.
 */
package com.applovin.impl.mediation.debugger.ui.b;

import android.graphics.Color;
import android.text.SpannedString;

import c.f.a.d.f.a$f;

public class a$b
        extends a$f {
    public final String g;
    public final int h;
    public final int i;
    public final boolean j;
    public final c.f.a.d.f.c.c.a.b_2 f_4;

    /**
     * builder.g has to reach the superclass constructor before anything else; the other values are
     * copied once, so reassigning builder fields afterwards leaves this item unchanged.
     */
    public a$b(b_2 builder) {
        super(builder.g);

        f_4 = builder.a_5;
        b = builder.b;
        c_4 = builder.c_4;
        g = builder.d;
        d = builder.e;
        e = builder.f_4;
        h = builder.h;
        i = builder.i;
        j = builder.j;
    }

    public static b_2 m(c.f.a.d.f.c.c.a.b_2 testMode) {
        return new b_2(testMode);
    }

    @Override
    public boolean b() {
        return j;
    }

    @Override
    public int k() {
        return h;
    }

    @Override
    public int l() {
        return i;
    }

    public c.f.a.d.f.c.c.a.b_2 n() {
        return f_4;
    }

    public String o() {
        return g;
    }

    @Override
    public String toString() {
        return "NetworkDetailListItemViewModel{text=" + b + ", detailText=" + b + "}";
    }

    public static class b_2 {
        public c.f.a.d.f.c.c.a.b_2 a_5;
        public a$f.a g;
        public SpannedString b;
        public SpannedString c_4;
        public String d;

        public int e = Color.BLACK;
        public int f_4 = Color.BLACK;
        public int h;
        public int i;

        public boolean j;

        /**
         * Type starts as DETAIL, both colors as black and clickable as false, so an item built
         * with no setters is a non-clickable DETAIL row.
         */
        public b_2(c.f.a.d.f.c.c.a.b_2 testMode) {
            this.a_5 = testMode;
            g = a$f.a.DETAIL;
            j = false;
        }

        public b_2 a(int detailColor) {
            this.f_4 = detailColor;
            return this;
        }

        public b_2 b(SpannedString detailText) {
            this.c_4 = detailText;
            return this;
        }

        public b_2 c(a$f.a type) {
            this.g = type;
            return this;
        }

        public b_2 d(String title) {
            this.b = new SpannedString(title);
            return this;
        }

        public b_2 e(boolean clickable) {
            this.j = clickable;
            return this;
        }

        public a$b f() {
            return new a$b(this);
        }

        public b_2 g(int iconRes) {
            this.h = iconRes;
            return this;
        }

        public b_2 h(String detailText) {
            b(new SpannedString(detailText));
            return this;
        }

        public b_2 i(int iconTint) {
            this.i = iconTint;
            return this;
        }

        /**
         * The names cross over: j stores into d, which becomes the item's g and is returned by o,
         * and the activity passes it to q.y as the second argument. The title, by contrast, goes
         * into b through d.
         */
        public b_2 j(String text) {
            this.d = text;

            return this;
        }
    }
}
