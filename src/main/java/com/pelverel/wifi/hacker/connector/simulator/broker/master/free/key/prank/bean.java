/*
 * Holds one scan result's signal level, paired by index with a network name.
 */
package com.pelverel.wifi.hacker.connector.simulator.broker.master.free.key.prank;

public class bean {

    int level;

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }
}
