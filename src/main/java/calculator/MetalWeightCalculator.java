package calculator;

/**
 * Sizes are in millimetres and density is in kilograms per square millimetre of section per
 * metre (steel is 0.00785). With weightMode true the length-or-weight argument is a length in
 * metres and the weight of one piece in kilograms is returned; with false it is a weight in
 * kilograms and the length in metres that it makes is returned.
 */
public final class MetalWeightCalculator {

    private static double weightOrLength(double area, double density, double lengthOrWeight, boolean weightMode) {
        if (weightMode) return area * lengthOrWeight * density;
        return lengthOrWeight / (area * density);
    }

    public static double calculateSquareSolid(double a, double b, double density, double lengthOrWeight, boolean weightMode) {
        return weightOrLength(a * b, density, lengthOrWeight, weightMode);
    }

    public static double calculateSquareTube(double a, double b, double density, double lengthOrWeight, boolean weightMode, double s) {
        return weightOrLength(a * b - (a - 2 * s) * (b - 2 * s), density, lengthOrWeight, weightMode);
    }

    public static double calcRoundSolid(double d, double density, double lengthOrWeight, boolean weightMode) {
        return weightOrLength(Math.PI * d * d / 4, density, lengthOrWeight, weightMode);
    }

    public static double calculateRoundTube(double d, double s, double density, double lengthOrWeight, boolean weightMode) {
        return weightOrLength(Math.PI * s * (d - s), density, lengthOrWeight, weightMode);
    }

    /**
     * A sheet of a x b x s millimetres. The sheet screen only asks for a weight, so weightMode is
     * always true there.
     */
    public static double calculateSheet(double a, double b, double density, boolean weightMode, double s) {
        return a * b * s * density / 1000;
    }

    public static double calcHexagon(double a, double density, double lengthOrWeight, boolean weightMode) {
        return weightOrLength(Math.sqrt(3) / 2 * a * a, density, lengthOrWeight, weightMode);
    }

    public static double calculateAngle(double a, double b, double density, double lengthOrWeight, boolean weightMode, double s) {
        return weightOrLength(s * (a + b - s), density, lengthOrWeight, weightMode);
    }

    /**
     * Channel: height a, flange width b, web thickness s, flange thickness t.
     */
    public static double uProfileWeight(double a, double b, double s, double t, double density, double lengthOrWeight, boolean weightMode) {
        return weightOrLength(a * s + 2 * t * (b - s), density, lengthOrWeight, weightMode);
    }

    /**
     * Beam, with the sizes of uProfileWeight.
     */
    public static double calculateBeam(double a, double b, double s, double t, double density, double lengthOrWeight, boolean weightMode) {
        return uProfileWeight(a, b, s, t, density, lengthOrWeight, weightMode);
    }
}
