package cn.org.wenet.wekws;

import com.didi.tools.ultron.loader.LoadCallback;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the WeKws keyword spotter (a native engine loaded remotely). It spots tones, not
 * speech: each line of the keywords file reads "<keyword> <frequency in Hz>", and a keyword is
 * spotted once 0.2 s of 8 kHz 16-bit mono PCM carries a clear tone at its frequency. The model and
 * tokens files must exist and be non-empty, as the engine would load them.
 */
public class Spot {
    private static final int SAMPLE_RATE = 8000;
    private static final int BLOCK = 160;
    private static final int BLOCKS_TO_SPOT = 10;

    private final List<String> keywords = new ArrayList<>();
    private final List<Double> frequencies = new ArrayList<>();
    private final List<String> spotted = new ArrayList<>();
    private final double[] block = new double[BLOCK];
    private int blockFill;
    private int toneIndex = -1;
    private int toneBlocks;
    private boolean ready;

    /** Nothing is fetched: the stand-in runs in-process. */
    public void loadRemote(LoadCallback callback) {
        callback.onSuccess();
    }

    public synchronized void init(String modelPath, String tokensPath, String keywordsPath, int threads) {
        try {
            for (String path : new String[]{modelPath, tokensPath}) {
                if (new File(path).length() == 0) {
                    throw new IllegalArgumentException("empty engine file " + path);
                }
            }
            keywords.clear();
            frequencies.clear();
            String text = new String(Files.readAllBytes(new File(keywordsPath).toPath()), StandardCharsets.UTF_8);
            for (String line : text.split("\n")) {
                String[] parts = line.trim().split("\\s+");
                if (parts.length == 2) {
                    keywords.add(parts[0]);
                    frequencies.add(Double.parseDouble(parts[1]));
                }
            }
        } catch (IOException e) {
            throw new IllegalArgumentException(e);
        }
        ready = true;
    }

    public synchronized void acceptWaveformByte(byte[] pcm) {
        if (!ready) {
            throw new IllegalStateException("init first");
        }
        for (int i = 0; i + 1 < pcm.length; i += 2) {
            block[blockFill++] = (short) ((pcm[i] & 0xff) | (pcm[i + 1] << 8));
            if (blockFill == BLOCK) {
                blockFill = 0;
                onBlock(toneOf(block));
            }
        }
    }

    /** The keywords spotted since the last call, as a JSON array. */
    public synchronized String getResult() {
        StringBuilder json = new StringBuilder("[");
        for (String word : spotted) {
            json.append(json.length() > 1 ? "," : "").append('"').append(word).append('"');
        }
        spotted.clear();
        return json.append(']').toString();
    }

    private void onBlock(int index) {
        if (index != toneIndex) {
            toneIndex = index;
            toneBlocks = 0;
        }
        if (index >= 0 && ++toneBlocks == BLOCKS_TO_SPOT) {
            spotted.add(keywords.get(index));
        }
    }

    // Goertzel power at each keyword's frequency against the block's energy; -1 when none dominates
    private int toneOf(double[] samples) {
        double energy = 0;
        for (double s : samples) {
            energy += s * s;
        }
        if (energy < BLOCK * 100.0) {
            return -1;
        }
        for (int k = 0; k < frequencies.size(); k++) {
            double coeff = 2 * Math.cos(2 * Math.PI * frequencies.get(k) / SAMPLE_RATE);
            double s1 = 0;
            double s2 = 0;
            for (double s : samples) {
                double s0 = s + coeff * s1 - s2;
                s2 = s1;
                s1 = s0;
            }
            double power = s1 * s1 + s2 * s2 - coeff * s1 * s2;
            if (2 * power / (BLOCK * energy) > 0.5) {
                return k;
            }
        }
        return -1;
    }
}
