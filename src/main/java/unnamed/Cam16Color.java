/*
 * Holds a colour as CAM16 appearance values and converts between these values and packed ARGB.
 * fromArgb linearizes the sRGB channels, maps them through XYZ to CAM16 cone responses, applies
 * white-point adaptation and response compression, and then derives hue, J and chroma under
 * ViewingEnvironment.DEFAULT. toArgb runs the inverse steps under the environment it is given and
 * returns an ARGB int. fromJch builds the same fields straight from J, chroma and hue.
 */
package unnamed;

import android.graphics.Color;

/**
 * Color described by CAM16 appearance attributes.
 */
public final class Cam16Color {

    public final float hue;

    public final float chroma;

    public final float lightness;

    public final float brightness;

    public final float colorfulness;

    public final float saturation;

    public Cam16Color(
            float hue,
            float chroma,
            float lightness,
            float brightness,
            float colorfulness,
            float saturation
    ) {
        this.hue = hue;
        this.chroma = chroma;
        this.lightness = lightness;
        this.brightness = brightness;
        this.colorfulness = colorfulness;
        this.saturation = saturation;
    }

    public final int toArgb(ViewingEnvironment viewingConditions) {
        float chroma = this.chroma;
        float lightness = this.lightness;
        // alpha = chroma / sqrt(J/100). For example chroma 40 and lightness 25 give 40 / 0.5 = 80.
        // It is forced to 0 when either value is zero, so J = 0 never divides by zero.
        float alpha = chroma != 0.0 && lightness != 0.0
                ? chroma / (float) Math.sqrt((double) lightness / 100.0) : 0.0f;
        float s1 = viewingConditions.fl;
        // Undoes fromArgb's alpha = k * t^0.9: dividing by the same surround factor k and raising
        // to 1/0.9 (1.111...) gives t back.
        float t = (float) Math.pow(alpha / Math.pow(1.64 - Math.pow(0.29, viewingConditions.fSurround), 0.73),
                1.1111111111111112);
        double f = this.hue * 3.1415927f / 180.0f;
        // Hue eccentricity (cos(h + 2) + 3.8) / 4, with h in radians. Hue 0 gives about (-0.416 +
        // 3.8) / 4 ≈ 0.846.
        float s2 = (float) (Math.cos(2.0 + f) + 3.8) * 0.25f;
        float ac = viewingConditions.aw
                * (float) Math.pow(lightness / 100.0, 1.0 / viewingConditions.c / viewingConditions.z);
        float scaleHue = s2 * 3846.1538f * viewingConditions.nc * viewingConditions.ncb;
        float p4 = ac / viewingConditions.nbb;
        float sinHue = (float) Math.sin(f);
        float cosHue = (float) Math.cos(f);
        // Solves for the opponent magnitude from t, hue and p4. r1 and b1 are then its a and b
        // components.
        float a1 = (0.305f + p4) * 23.0f * t / (t * 108.0f * sinHue + (11.0f * t * cosHue + scaleHue * 23.0f));
        float r1 = cosHue * a1;
        float b1 = a1 * sinHue;
        float p460 = p4 * 460.0f;
        // The three rows recover the compressed cone responses from p2, a and b. The constants are
        // the inverse of the opponent formulas in fromArgb.
        float m1 = (288.0f * b1 + (451.0f * r1 + p460)) / 1403.0f;
        float m2 = (p460 - 891.0f * r1 - 261.0f * b1) / 1403.0f;
        float m3 = (p460 - r1 * 220.0f - b1 * 6300.0f) / 1403.0f;
        // Inverts the compression 400x / (x + 27.13). max(0, ...) keeps negative bases out of pow,
        // the exponent 2.381 is 1/0.42, and the sign is restored afterwards.
        float m4 = (float) Math.max(0.0, Math.abs(m1) * 27.13 / (400.0 - Math.abs(m1)));
        float scale = 100.0f / s1;
        float r5 = Math.signum(m1) * scale * (float) Math.pow(m4, 2.380952380952381);
        float m5 = (float) Math.max(0.0, Math.abs(m2) * 27.13 / (400.0 - Math.abs(m2)));
        float g5 = Math.signum(m2) * scale * (float) Math.pow(m5, 2.380952380952381);
        float m6 = (float) Math.max(0.0, Math.abs(m3) * 27.13 / (400.0 - Math.abs(m3)));
        float b5 = Math.signum(m3) * scale * (float) Math.pow(m6, 2.380952380952381);
        // Divides out the white-point factors that fromArgb multiplies in, before mapping back to
        // XYZ.
        float r6 = r5 / viewingConditions.whitePoint[0];
        float g6 = g5 / viewingConditions.whitePoint[1];
        float b6 = b5 / viewingConditions.whitePoint[2];
        float[][] toXyz = ColorMath.CAM16_RGB_TO_XYZ;
        float r7 = (toXyz[0][0] * r6) + (toXyz[0][1] * g6) + (toXyz[0][2] * b6);
        float g7 = (toXyz[1][0] * r6) + (toXyz[1][1] * g6) + (toXyz[1][2] * b6);
        float b7 = (toXyz[2][0] * r6) + (toXyz[2][1] * g6) + (toXyz[2][2] * b6);
        return ArgbConverter.fromXyz(r7, g7, b7);
    }

    public static Cam16Color fromArgb(int argb) {
        ViewingEnvironment viewingConditions = ViewingEnvironment.DEFAULT;
        // Each 0 to 255 channel is linearized before the matrix product, since XYZ needs linear
        // light.
        float rL = ColorMath.linearize(Color.red(argb));
        float gL = ColorMath.linearize(Color.green(argb));
        float bL = ColorMath.linearize(Color.blue(argb));
        float[][] toXyz = ColorMath.RGB_TO_XYZ;
        float[] xyzValues = {
                (toXyz[0][0] * rL) + (toXyz[0][1] * gL) + (toXyz[0][2] * bL),
                (toXyz[1][0] * rL) + (toXyz[1][1] * gL) + (toXyz[1][2] * bL),
                (toXyz[2][0] * rL) + (toXyz[2][1] * gL) + (toXyz[2][2] * bL),
        };
        float[][] toCam = ColorMath.XYZ_TO_CAM16_RGB;
        float r1 = (toCam[0][0] * xyzValues[0]) + (toCam[0][1] * xyzValues[1]) + (toCam[0][2] * xyzValues[2]);
        float g1 = (toCam[1][0] * xyzValues[0]) + (toCam[1][1] * xyzValues[1]) + (toCam[1][2] * xyzValues[2]);
        float b1 = (toCam[2][0] * xyzValues[0]) + (toCam[2][1] * xyzValues[1]) + (toCam[2][2] * xyzValues[2]);
        float rD = viewingConditions.whitePoint[0] * r1;
        float gD = viewingConditions.whitePoint[1] * g1;
        float bD = viewingConditions.whitePoint[2] * b1;
        // Raises FL * |channel| / 100 to 0.42 and then compresses it to 400x / (x + 27.13),
        // keeping the channel's sign.
        float rAF = (float) Math.pow((viewingConditions.fl * Math.abs(rD)) / 100.0, 0.42);
        float gAF = (float) Math.pow((viewingConditions.fl * Math.abs(gD)) / 100.0, 0.42);
        float bAF = (float) Math.pow((viewingConditions.fl * Math.abs(bD)) / 100.0, 0.42);
        float rA = (Math.signum(rD) * 400.0f * rAF) / (rAF + 27.13f);
        float gA = (Math.signum(gD) * 400.0f * gAF) / (gAF + 27.13f);
        float bA = (Math.signum(bD) * 400.0f * bAF) / (bAF + 27.13f);
        // ca and cb are the red-green and yellow-blue opponent axes. u and p2 below are weighted
        // channel sums used for chroma and the achromatic response.
        float ca = (float) (gA * -12.0 + rA * 11.0 + bA) / 11.0f;
        float cb = (float) (rA + gA - bA * 2.0) / 9.0f;
        float u =
                (((20.0f * rA) + (20.0f * gA)) + (21.0f * bA)) / 20.0f;
        float p2 =
                (
                        (((40.0f * rA) + (20.0f * gA)) + bA) / 20.0f
                );
        float hue = (float) Math.atan2(cb, ca) * 180.0f / 3.1415927f;
        // Brings atan2's range into [0, 360): -30 becomes 330.
        float degCCW = hue < 0.0f ? hue + 360.0f : hue >= 360.0f ? hue - 360.0f : hue;
        float hueRadians = 3.1415927f * degCCW / 180.0f;
        float ac = viewingConditions.nbb * p2;
        // J = 100 * (A / Aw)^(c * z), where A = nbb * p2.
        float j = 100.0f * (float) Math.pow(ac / viewingConditions.aw, viewingConditions.z * viewingConditions.c);
        // Results unused.
        Math.sqrt(j / 100.0f);
        float awPlus4 = viewingConditions.aw + 4.0f;
        float element = degCCW < 20.14 ? 360.0f + degCCW : degCCW;
        // t scales the opponent magnitude sqrt(a² + b²) by eccentricity, nc, ncb and 3846.15
        // (50000 / 13), then divides by u + 0.305.
        float t =
                (float) (Math.cos((element * 3.141592653589793 / 180.0) + 2.0) + 3.8) * 0.25f * 3846.1538f
                        * viewingConditions.nc * viewingConditions.ncb * (float) Math.sqrt(cb * cb + ca * ca)
                        / (u + 0.305f);
        float alpha = (float) Math.pow(1.64 - Math.pow(0.29, viewingConditions.fSurround), 0.73)
                * (float) Math.pow(t, 0.9);
        // Chroma is alpha * sqrt(J / 100), the same relation that toArgb inverts.
        float chroma = alpha * (float) Math.sqrt(j / 100.0);
        Math.sqrt(alpha * viewingConditions.c / awPlus4);
        float m = chroma * viewingConditions.fLRoot;
        // Squeezes lightness: J 50 gives 85 / 1.35 ≈ 62.96.
        float j1 = 1.7f * j / (1.0f + (0.007f * j));
        float m1 = (float) Math.log(m * 0.0228f + 1.0f) * 43.85965f;
        float aM = m1 * (float) Math.cos(hueRadians);
        float bM = m1 * (float) Math.sin(hueRadians);
        // The fields named brightness, colorfulness and saturation receive j1, aM and bM here, so
        // readers get those derived values.
        return new Cam16Color(degCCW, chroma, j, j1, aM, bM);
    }

    /**
     * Skips the RGB steps and derives the extra fields from j, c and h with the formulas at the
     * end of fromArgb. The constructor order is the same.
     */
    public static Cam16Color fromJch(float j, float c, float h) {
        ViewingEnvironment viewingConditions = ViewingEnvironment.DEFAULT;
        float surround = viewingConditions.c;
        double jRatio = j / 100.0;
        // Results unused.
        Math.sqrt(jRatio);
        float awPlus4 = viewingConditions.aw + 4.0f;
        float m = viewingConditions.fLRoot * c;
        Math.sqrt(c / (float) Math.sqrt(jRatio) * surround / awPlus4);

        float j1 = 1.7f * j / (1.0f + (0.007f * j));
        float m1 = (float) Math.log(1.0 + (0.0228 * m)) * 43.85965f;
        float hueRadians = 3.1415927f * h / 180.0f;
        float aM = m1 * (float) Math.cos(hueRadians);
        float bM = m1 * (float) Math.sin(hueRadians);
        return new Cam16Color(h, c, j, j1, aM, bM);
    }

}
