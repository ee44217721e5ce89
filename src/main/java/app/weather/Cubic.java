/*
 * Mutable holder for the coefficients of the cubic a + b·x + c·x² + d·x³. evaluate() computes its
 * value at a point, and the remaining members give Kotlin data-class behavior: value equality and
 * hashing over all four fields, copies, and destructuring.
 */
package app.weather;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class Cubic {
    public float a;
    public float b;
    public float c;
    public float d;

    public Cubic(float a, float b, float c, float d) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
    }

    /**
     * Copies the cubic; each value whose bit is set in mask is taken from the given cubic instead.
     */
    public static Cubic copy$default(Cubic cubic, float a, float b, float c, float d, int mask, Object unused) {
        // Example: mask 5 (bits 1 and 4) keeps cubic.a and cubic.c and takes the b and d
        // arguments; the last parameter is never read.
        float newA = (mask & 1) != 0 ? cubic.a : a;
        float newB = (mask & 2) != 0 ? cubic.b : b;
        float newC = (mask & 4) != 0 ? cubic.c : c;
        float newD = (mask & 8) != 0 ? cubic.d : d;
        return cubic.copy(newA, newB, newC, newD);
    }

    public final float component1() {
        return a;
    }

    public final float component2() {
        return b;
    }

    public final float component3() {
        return c;
    }

    public final float component4() {
        return d;
    }

    @NotNull
    public final Cubic copy(float a, float b, float c, float d) {
        return new Cubic(a, b, c, d);
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Cubic)) {
            return false;
        }
        Cubic cubic = (Cubic) other;
        // Float.compare counts NaN as equal to itself and 0.0f as different from -0.0f, unlike ==,
        // which keeps equals consistent with the floatToIntBits values used in hashCode.
        if (Float.compare(a, cubic.a) != 0) {
            return false;
        }
        if (Float.compare(b, cubic.b) != 0) {
            return false;
        }
        if (Float.compare(c, cubic.c) != 0) {
            return false;
        }
        return Float.compare(d, cubic.d) == 0;
    }

    /**
     * Evaluate the cubic at a particular point
     *
     * @param x the value to evaluate with
     * @return the value of the cubic, for the given parameter.
     */
    public float evaluate(float x) {
        // Horner form: for a=1, b=2, c=0, d=1 and x=2 it gives ((1·2+0)·2+2)·2+1 = 13, the same as
        // 1 + 2·2 + 0·4 + 1·8.
        return (((d * x + c) * x + b) * x + a);
    }

    public float getA() {
        return a;
    }

    /**
     * Setters change equality and hash code, so a Cubic changed while stored in a hash set or used
     * as a map key can no longer be found there.
     */
    public void setA(float a) {
        this.a = a;
    }

    public float getB() {
        return b;
    }

    public void setB(float b) {
        this.b = b;
    }

    public float getC() {
        return c;
    }

    public void setC(float c) {
        this.c = c;
    }

    public float getD() {
        return d;
    }

    public void setD(float d) {
        this.d = d;
    }

    @Override
    public int hashCode() {
        // Mixes the raw bit pattern of each field with a multiplier of 31, so cubics that equals()
        // treats as equal get the same hash.
        int result = Float.floatToIntBits(a) * 31;
        result = (Float.floatToIntBits(b) + result) * 31;
        result = (Float.floatToIntBits(c) + result) * 31;
        return Float.floatToIntBits(d) + result;
    }

    @Override
    @NotNull
    public String toString() {
        return "Cubic(a=" + a + ", b=" + b + ", c=" + c + ", d=" + d + ")";
    }
}
