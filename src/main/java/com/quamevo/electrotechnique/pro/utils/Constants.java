/*
 * Holds app-wide string constants: two contact values and a set of tag strings for the calculation
 * kinds (current, charge, energy, power, resistance, series, parallel, circuit, single- and
 * three-phase) and the calculator and formula categories.
 */
package com.quamevo.electrotechnique.pro.utils;

public class Constants {

    public static final String FACEBOOK_PAGE="https://social.example/example-page/";
    public static final String EMAIL="contact@mail.example";

    /**
     * Each tag's value is exactly its own field name, so every tag string is distinct.
     */
    public static final String TAG_CURRENT="TAG_CURRENT";
    public static final String TAG_CHARGE="TAG_CHARGE";
    public static final String TAG_ENERGY="TAG_ENERGY";
    public static final String TAG_POWER="TAG_POWER";
    public static final String TAG_RESISTANCE="TAG_RESISTANCE";

    public static final String TAG_SERIAL="TAG_SERIAL";
    public static final String TAG_PARALLEL="TAG_PARALLEL";
    public static final String TAG_ELECTRICAL_CIRCUIT ="TAG_ELECTRICAL_CIRCUIT";

    public static final String TAG_SINGLE_PHASE="TAG_SINGLE_PHASE";
    public static final String TAG_THREE_PHASE="TAG_THREE_PHASE";

    public static final String TAG_OTHER_CALC="TAG_OTHER_CALC";
    public static final String TAG_ELECTRICAL_CALC="TAG_ELECTRICAL_CALC";
    public static final String TAG_ELECTRICAL_FORMULA="TAG_ELECTRICAL_FORMULA";
}
