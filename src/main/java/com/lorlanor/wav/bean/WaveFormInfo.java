/*
 * Plain holder for a decoded waveform JSON, with Lombok generating the getters, setters and
 * no-argument constructor. Field names keep the JSON's snake_case keys, and data has two entries
 * per point, so its size is twice length.
 */
package com.lorlanor.wav.bean;

import java.util.List;

import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

/**
 * Waveform JSON as app.util.FileUtils.readWaveJson writes it: sample_rate, samples_per_pixel,
 * bits, length (points) and data (a min and a max per point).
 */
@Getter
@Setter
@NoArgsConstructor
public class WaveFormInfo {

    private int sample_rate;
    private int samples_per_pixel;
    private int bits;
    private int length;
    private List<Integer> data;
}
