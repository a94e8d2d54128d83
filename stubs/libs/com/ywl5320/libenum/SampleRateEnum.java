/*
 * Stand-in for WlMusic's SampleRateEnum: output sample rates the player may be asked for.
 */
package com.ywl5320.libenum;

public enum SampleRateEnum {
    RATE_8000(8000), RATE_11025(11025), RATE_12000(12000), RATE_16000(16000), RATE_22050(22050),
    RATE_24000(24000), RATE_32000(32000), RATE_44100(44100), RATE_48000(48000);

    private final int value;

    SampleRateEnum(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
