/*
 * Static, stateless electrical formulas that work on doubles. Resistance lists arrive as
 * semicolon-separated strings. Each token is parsed as an int first, then as a double, and a token
 * that is neither is skipped. The series and parallel circuit methods reuse the two resistance
 * combiners, and checkNumberInString lets callers validate such a string before calculating.
 */
package com.quamevo.electrotechnique.pro.utils;

import android.util.Log;

import java.util.StringTokenizer;

public class FunctionApp {

    /**
     * This is double division, so a zero time gives Infinity or NaN rather than an exception.
     */
    public static double calcElectricCurrentSimple(double charge,double time) {
        return charge/time;
    }
    /**
     * The boxed Double arguments are unboxed, so a null argument throws NullPointerException.
     */
    public static  Double calcElectricCurrentComplex(Double tension,Double resistance) {
        return tension/resistance;
    }

    /**
     * The argument order is current then tension; 12 V and 2 A give 6.
     */
    public static Double calcElectricalResistance(Double current,Double tension) {
        return tension/current;
    }

    public static Double calcElectricCharge(Double current,Double time) {
        return current*time;
    }

    public static Double calcElectricPower(Double tension,Double current) {
        return tension*current;
    }

    public static Double calcElectricEnergy(Double tension,Double current,Double time) {
        return tension*current*time;
    }

    /**
     * Adds up every numeric token, so "10;20.5;x" gives 30.5 and an empty string gives 0.0.
     */
    public static double calcResistanceSerial(String resistances) {
        double sum= 0.0;
        StringTokenizer st = new StringTokenizer(resistances, ";");
        while (st.hasMoreElements()) {
            String val = st.nextElement().toString();

            try {
                // Tokens such as "2.5", or integers beyond int range, fail here and fall through
                // to the double parse.
                int result = Integer.parseInt(val);
                sum = sum + result;
            } catch (NumberFormatException e){

                try {
                    double result = Double.parseDouble(val);
                    sum = sum + result;
                } catch (NumberFormatException ex) {
                    // not a number: token is ignored
                }
            }
        }
        Log.e("Resistance serial", "" + sum);

        return sum;
    }

    /**
     * Ohm's law with the series total: 2 A through "10;20" gives 60.
     */
    public static double calcSeriesTension (double current, String resistances) {
        return current*calcResistanceSerial(resistances);
    }

    /**
     * Sums the reciprocals, then inverts: "10;10" gives 0.1 + 0.1 = 0.2, which returns 5.0.
     */
    public static double calcResistanceParallel(String resistances) {
        double sum= 0.0;
        StringTokenizer st = new StringTokenizer(resistances, ";");
        while (st.hasMoreElements()) {
            String val = st.nextElement().toString();

            try {
                int result = Integer.parseInt(val);
                // The 1.0 literal keeps this a double division; int 1/result would be 0 for any
                // value above 1.
                sum = sum + (1.0/result);
                Log.e("value int", "" + result + "  " + sum);
            } catch (NumberFormatException e){

                try {
                    double result = Double.parseDouble(val);
                    sum = sum + (1.0/result);
                    Log.e("value double", "" + result + "  " + sum);
                } catch (NumberFormatException ex) {
                    // not a number: token is ignored
                }
            }
        }
        Log.e("Resistance Parallel", "value " + (1/sum));

        // If no token parsed, sum stays 0.0 and this returns Infinity.
        return 1/sum;
    }

    /**
     * Divides the tension by the combined parallel resistance: 230 over "10;10" gives 46.
     */
    public static double calcParallelCircuit(double tension, String resistances) {
        return tension/calcResistanceParallel(resistances);
    }
    
    /**
     * The third factor is multiplied in directly: 230 × 10 × 0.8 = 1840.
     */
    public static double calcSinglePhasePower(double tension, double current,double fi) {
        return tension*current*fi;
    }

    public static double calcThreePhasePower(double tension, double current,double fi) {
        // 1.73 is a rounded √3, the three-phase factor: 400 × 10 × 1 gives 6920.
        return 1.73*tension*current*fi;
    }

    /**
     * True only if every token parses, and it stops at the first failure; an empty string or one
     * holding only separators returns true.
     */
    public static Boolean checkNumberInString(String resistances) {
        Boolean result = true;
        StringTokenizer st = new StringTokenizer(resistances, ";");
        while (st.hasMoreElements()) {
            String val = st.nextElement().toString();

            result = checkIfNumber(val);
            if (! result) {
                break;
            }
        }
        return result;
    }

    /**
     * Double.parseDouble also accepts forms like "1e3" or "NaN", so these count as numbers.
     */
    public static Boolean checkIfNumber(String val) {
        Boolean result = false;
            try {
                Integer.parseInt(val);
                result = true;
            } catch (NumberFormatException e){
                try {
                    Double.parseDouble(val);
                    result = true;
                } catch (NumberFormatException ex) {
                    result = false;
                }
            }
        return result;
    }
}
