package com.selnelor.sonometro;

public class LevelScale {

    public static float minDb = 40;
    public static float maxDb = 100;
    public static float peak = 0;
    public static float current = minDb;
    private static float step = 0.5f;
    private static float delta = 0;

    // Moves the current level towards the new reading by at least one step, smoothed by a factor of 0.2
    public static void update(float level) {
        // The move is at least one step (0.5) either way, plus MainActivity.savedAdjustment.
        delta = level > current ?
                        (level-current > step ? level-current : step) + MainActivity.savedAdjustment
                        :
                        (level-current < -step ? level-current : -step) + MainActivity.savedAdjustment;
        // Example: current 40, level 50, adjustment 0 gives delta 10 and minDb 42.
        if(delta > -1000)
            minDb = current+delta*0.2f;


        // Only positive results replace current and can raise peak.
        if(minDb > 0) {
            current = minDb;

            if (minDb > maxDb)
                maxDb = minDb;

            if (minDb > peak)
                peak = minDb;
        }
    }

}
